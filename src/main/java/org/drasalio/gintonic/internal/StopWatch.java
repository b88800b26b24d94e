package org.drasalio.gintonic.internal;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time between start() and stop(), used by TraceAspect to time traced calls.
 */
public class StopWatch {

    private long startTime;
    private long endTime;
    private long elapsedTime;
    private boolean running;

    public StopWatch() {
    }

    /**
     * Starts a new measurement; the previous one is discarded.
     */
    public void start() {
        startTime = System.nanoTime();
        endTime = 0L;
        elapsedTime = 0L;
        running = true;
    }

    /**
     * Ends the measurement started by start(). Without a start it does nothing.
     */
    public void stop() {
        if (running) {
            endTime = System.nanoTime();
            elapsedTime = endTime - startTime;
            running = false;
        }
    }

    /**
     * Milliseconds between start() and stop(); while still running, up to now.
     */
    public long getTotalTimeMillis() {
        long nanos = running ? System.nanoTime() - startTime : elapsedTime;
        return TimeUnit.NANOSECONDS.toMillis(nanos);
    }
}
