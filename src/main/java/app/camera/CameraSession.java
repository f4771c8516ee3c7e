package app.camera;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.tasks2.HeldSurface;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One camera session. As a capture session it is opened through its registry on the session
 * handler, holding its surfaces while open. As the card scanner's camera binding it counts the
 * lifecycle owners bound to it and queues camera tasks until the camera is ready.
 */
public final class CameraSession {
    public final Object lock = new Object();
    public final SessionRegistry registry;
    public final Handler handler;
    public final Quirks quirks;
    // Once set, no new capture session is opened.
    public boolean disabled;
    public ListenableFuture openFuture;
    public Completer openCompleter;
    // The surfaces acquired for the open session, or null.
    public List<HeldSurface> heldSurfaces;

    // Scanner side: the bound camera (null until ready) and the tasks waiting for it.
    public Camera camera;
    public final ArrayList<Object> pendingTasks = new ArrayList<>();
    public int lifecycleBindings;
    public Object lifecycleOwner;

    public CameraSession(SessionRegistry registry, Handler handler, Quirks quirks) {
        this.registry = registry;
        this.handler = handler;
        this.quirks = quirks;
    }

    public CameraSession() {
        this(new SessionRegistry(), null, new Quirks());
    }

    public Camera getCamera() {
        return camera;
    }

    /** The camera is ready: runs the queued tasks with it, in order. */
    public void setCamera(Camera camera) {
        ArrayList<Object> tasks;
        synchronized (this) {
            this.camera = camera;
            if (camera == null) {
                return;
            }
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Object task : tasks) {
            run(task, camera);
        }
    }

    /** Runs callback with the camera at once when it is ready, else when it becomes ready. */
    public static void withCamera(CameraSession session, Object callback) {
        Camera ready;
        synchronized (session) {
            ready = session.camera;
            if (ready == null) {
                session.pendingTasks.add(callback);
                return;
            }
        }
        run(callback, ready);
    }

    private static void run(Object task, Camera camera) {
        if (task instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) task).invoke(camera);
        } else if (task instanceof Consumer) {
            ((Consumer) task).accept(camera);
        }
    }

    /** Closes the session at once: no further opening, surfaces released, registry forgets it. */
    public void forceClose() {
        synchronized (lock) {
            disabled = true;
            if (heldSurfaces != null) {
                for (HeldSurface surface : heldSurfaces) {
                    surface.release();
                }
                heldSurfaces = null;
            }
        }
        if (openFuture != null) {
            openFuture.cancel(true);
        }
        registry.remove(this);
    }

    public void log(String message) {
        Log.d("CameraSession", "[" + this + "] " + message);
    }

    /** Device workarounds for capture sessions. */
    public static final class Quirks {
        // Close every other session before opening a new one.
        public boolean enabled;
    }

    /** A bound camera, as the scanner reads it. */
    public interface Camera {
        Object getInfo();
    }
}
