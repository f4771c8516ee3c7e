package com.google.android.gms.common.api.internal;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Future;

import observing.StateObserver;

/**
 * Watches one camera for a preview view: passes the preview's stream state on to the view's
 * stream-state holder and keeps the pending start-up work (i) so it can be cancelled.
 */
public final class w_2 implements StateObserver {
    public final Object cameraInfo;
    public final Object streamState;
    public final Object implementation;
    /** The pending start-up future, or null. */
    public Future<?> i;
    private Object current;
    /** The camera's last reported state. */
    public volatile Object cameraState;

    public w_2(Object cameraInfo, Object streamState, Object implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }

    /** Moves to the given stream state; the holder is told only when the state changes. */
    @SuppressWarnings("unchecked")
    public void f(Object state) {
        synchronized (this) {
            if (state == null ? current == null : state.equals(current)) {
                return;
            }
            current = state;
        }
        if (streamState instanceof MutableLiveData) {
            ((MutableLiveData<Object>) streamState).postValue(state);
        }
    }

    @Override
    public void onNewData(Object value) {
        cameraState = value;
    }

    @Override
    public void onError(Throwable error) {
        // The stream state is left as it is; the camera reports its next state when it recovers.
    }
}
