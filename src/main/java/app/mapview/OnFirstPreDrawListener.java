/*
 * Counts pre-draw passes on one ViewTreeObserver and runs the deferred action on the second pass,
 * then unregisters itself if the observer is still alive. Every pass is allowed to draw.
 */
package app.mapview;

import android.view.ViewTreeObserver;

import tasks.DeferredAction;

/**
 * Runs the action on the second pre-draw pass.
 */
public final class OnFirstPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver observer;
    public final DeferredAction onReady;
    public int remainingFrames = 2;

    public OnFirstPreDrawListener(ViewTreeObserver observer, DeferredAction onReady) {
        this.observer = observer;
        this.onReady = onReady;
    }

    @Override
    public boolean onPreDraw() {
        --remainingFrames;
        if (remainingFrames == 0) {
            onReady.run();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
        }
        return true;
    }
}
