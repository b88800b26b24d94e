/*
 * Runs an in-process event bus that buffers published events until zza() is called, then
 * dispatches each event to handlers registered for its exact type. subscribe stores each handler
 * with an executor in an inner map per event class, and unsubscribe removes it. publish either
 * appends to the buffer or, once the buffer is gone, looks up the handlers and hands each one to
 * its executor. Both the handler map and the buffer are guarded by this instance's lock. The
 * dispatch loop runs outside the lock over a concurrent inner map's entry set.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class zzh implements Publisher, Subscriber {
  private final Executor zzc;

  zzh(Executor executor) {
    this.zzc = executor;
  }

  /**
   * Inner maps are ConcurrentHashMap because publish iterates their live entry sets after
   * releasing the lock, while subscribe or unsubscribe may change them.
   */
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> zza =
      new HashMap();

  /**
   * A non-null queue means events are still being buffered. zza() sets it to null permanently,
   * after which publish dispatches directly.
   */
  @GuardedBy("this")
  private Queue<Event<?>> zzb = new ArrayDeque();

  @Override
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      Queue<Event<?>> queue = this.zzb;
      if (queue != null) {
        queue.add(event);
        return;
      }
    }
    // Lookup uses event.getType() exactly, so handlers registered for a supertype do not receive
    // the event.
    for (Map.Entry<EventHandler<Object>, Executor> entry : zza(event)) {
      // Each handler runs on the executor it subscribed with. Calls are not ordered across
      // handlers with different executors.
      entry.getValue().execute(zzi.zza(entry, event));
    }
  }

  /**
   * Target of the dispatch task: casts the entry's key back to a handler and delivers the event.
   */
  static void access$5100(Map.Entry entry, Event event) {
    ((EventHandler) entry.getKey()).handle(event);
  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> zza(Event<?> event) {
    Map map;
    map = (Map) this.zza.get(event.getType());
    if (map == null) {
      return Collections.emptySet();
    }
    return map.entrySet();
  }

  @Override
  public synchronized <T> void subscribe(
      Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
    Preconditions.checkNotNull(cls);
    Preconditions.checkNotNull(eventHandler);
    Preconditions.checkNotNull(executor);
    // The inner map is created on the first subscription for a type. Subscribing the same handler
    // again replaces its executor.
    if (!this.zza.containsKey(cls)) {
      this.zza.put(cls, new ConcurrentHashMap());
    }
    ((Map) this.zza.get(cls)).put(eventHandler, executor);
  }

  @Override
  public <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
    // Uses the default executor passed to the constructor.
    subscribe(cls, this.zzc, eventHandler);
  }

  @Override
  public synchronized <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
    Preconditions.checkNotNull(cls);
    Preconditions.checkNotNull(eventHandler);
    if (this.zza.containsKey(cls)) {
      Map map = (Map) this.zza.get(cls);
      map.remove(eventHandler);
      // Removing an emptied inner map makes later publishes hit the empty-set path.
      if (map.isEmpty()) {
        this.zza.remove(cls);
      }
    }
  }

  /**
   * Drains at most once, because the queue is detached under the lock and a second call sees null.
   * Buffered events are replayed in FIFO order through publish, which now dispatches them. Events
   * published concurrently during the drain may interleave with the replay.
   */
  final void zza() {
    Queue queue;
    synchronized (this) {
      queue = this.zzb;
      if (queue != null) {
        this.zzb = null;
      } else {
        queue = null;
      }
    }
    if (queue != null) {
      Iterator it = queue.iterator();
      while (it.hasNext()) {
        publish((Event) it.next());
      }
    }
  }
}
