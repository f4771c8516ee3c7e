package app.camera.tasks;

import com.google.common.util.concurrent.ListenableFuture;

import app.camera.CameraSession;
import app.camera.SessionRegistry;

/**
 * A step run for a capture session; kind picks it:
 * 29: the session's open has finished: it leaves the registry's opening sessions and, when the
 *     open succeeded, joins the open ones.
 * Other kinds hand the call on to a Runnable target.
 */
public final class SessionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SessionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29 && target instanceof CameraSession) {
            CameraSession session = (CameraSession) target;
            SessionRegistry registry = session.registry;
            if (registry == null) {
                return;
            }
            boolean opened = succeeded(session.openFuture);
            synchronized (registry.lock) {
                registry.creatingSessions.remove(session);
                if (opened) {
                    registry.openSessions.add(session);
                }
            }
            return;
        }
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }

    private static boolean succeeded(ListenableFuture future) {
        if (future == null || !future.isDone() || future.isCancelled()) {
            return false;
        }
        try {
            future.get();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
