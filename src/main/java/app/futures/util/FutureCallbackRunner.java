/*
 * Runs as a listener of a finished future and hands the outcome to the stored callback. A Runnable
 * callback just runs. A FutureCallback gets onSuccess with the value or onFailure with the error.
 * A callback of any other type is ignored.
 */
package app.futures.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import concurrency.FutureCallback;

/**
 * Listener of a finished future (kind 0) that runs the callback: a Runnable runs whatever the
 * outcome; a FutureCallback gets the result or the failure.
 */
public final class FutureCallbackRunner implements Runnable {
    public final int kind;
    public final Future<?> future;
    public final Object callback;

    public FutureCallbackRunner(int kind, Future<?> future, Object callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Runnable is checked first, so an object that is both kinds of callback is only run.
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
            return;
        }
        if (callback instanceof FutureCallback) {
            FutureCallback<Object> futureCallback = (FutureCallback<Object>) callback;
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                // Unwraps the execution exception so the callback sees the future's own error. The
                // wrapper is passed only when it has no cause.
                futureCallback.onFailure(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (InterruptedException | RuntimeException e) {
                futureCallback.onFailure(e);
                return;
            }
            // Called outside the try, so an exception from onSuccess never turns into an onFailure
            // call.
            futureCallback.onSuccess(value);
        }
    }
}
