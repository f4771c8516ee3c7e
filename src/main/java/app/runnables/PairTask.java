package app.runnables;

import android.app.Application;

import app.recreate.RecreateCallbacks;

/**
 * A task posted around an activity relaunch, with two values, picked by kind: 14 tells the
 * lifecycle callbacks (first) the token of the activity being recreated (second); 15 unregisters
 * the callbacks (second) from the application (first) once the relaunch has been queued.
 */
public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((RecreateCallbacks) first).currentlyRecreatingToken = second;
        } else if (kind == 15) {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
        }
    }
}
