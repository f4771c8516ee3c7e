package zsl;

import app.dispatch2.ProviderHolder;

/**
 * Zero-shutter-lag capture: keeps the latest camera frames in a queue, so a still can be taken from a
 * frame that was already captured when the shutter is pressed.
 */
public final class ZslControl {

    /** The kept frames, newest last. */
    public final Object imageQueue;

    public ZslControl(ProviderHolder imageQueue) {
        this.imageQueue = imageQueue;
    }
}
