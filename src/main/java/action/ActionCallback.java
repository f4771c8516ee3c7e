package action;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.camera.session.CameraControlSession;

/**
 * Runs when a camera-control update has been applied to the session (kind 13): the completer
 * still waiting for that update gets its outcome and is cleared.
 */
public final class ActionCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraControlSession session = (CameraControlSession) owner;
        Completer completer = (Completer) session.pendingCallback;
        if (completer != null) {
            session.pendingCallback = null;
            completer.set(null);
        }
    }
}
