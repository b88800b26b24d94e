/*
 * Wraps one fixed object as a component factory: create ignores the container, passes the object
 * to a Component hook, then returns that same object.
 */
package com.google.firebase.components;

final class zzb implements ComponentFactory {
  private final Object zza;

  private zzb(Object t) {
    zza = t;
  }

  public static ComponentFactory zza(Object value) {
    return new zzb(value);
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Object value = this.zza;
    Component.access$5300(value);
    return value;
  }
}
