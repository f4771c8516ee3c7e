package app.camera2;

import android.hardware.camera2.CameraCharacteristics;
import android.util.ArrayMap;
import android.util.Log;

import camerastate.CameraStateError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * The app's camera: its internal state (an int, 9 = opened and configuring, 10 = configured),
 * the current capture session, the attached session setups and the registered capture listeners
 * with their executors.
 */
public final class CameraController {
    /** Capture listeners and the executor each runs on, keyed by listener. */
    public static final class CallbackRegistry {
        public final HashSet<Object> callbacks = new HashSet<>();
        public final ArrayMap<Object, Executor> executors = new ArrayMap<>();
    }

    /** The session setups of the attached use cases. */
    public static final class AttachState {
        public final ArrayList<Object> active = new ArrayList<>();

        public Collection<Object> getActiveFirsts() {
            return new ArrayList<>(active);
        }
    }

    /** Which kind of session is being built (2 = the normal capture session). */
    public static final class SessionTracker {
        public int mode;
    }

    /** Where the camera's work runs; calls run on the caller's thread until the owner sets one. */
    public Executor executor = Runnable::run;
    public final CallbackRegistry captureCallbacks = new CallbackRegistry();
    /** The same registry, under the name the removal path uses. */
    public final CallbackRegistry callbackRegistry = captureCallbacks;
    public final AttachState attachState = new AttachState();
    public final SessionTracker sessionTracker = new SessionTracker();
    public int state;
    public CameraStateError error;
    /** The current capture session, null when none is open. */
    public Object session;
    public int sessionId;

    /** Moves to newState with no error. */
    public void moveTo(int newState) {
        setState(newState, null, true);
    }

    /** Records newState and why the camera is there; notify is kept for the callers' signature. */
    public void setState(int newState, CameraStateError error, boolean notify) {
        log("Transitioning camera internal state: " + this.state + " --> " + newState, null);
        this.state = newState;
        this.error = error;
    }

    /** Starts a new session id; older sessions' results then no longer match it. */
    public int updateSession() {
        return ++this.sessionId;
    }

    /** Drops the current session (closing it when it can be closed) and starts a new session id. */
    public void resetSession() {
        Object current = this.session;
        this.session = null;
        if (current instanceof AutoCloseable) {
            try {
                ((AutoCloseable) current).close();
            } catch (Exception e) {
                log("Closing the session failed", e);
            }
        }
        updateSession();
    }

    public void log(String message, Throwable error) {
        Log.d("Camera2CameraImpl", "{" + this + "} " + message, error);
    }

    /**
     * preferredMode when the camera supports it, else CONTROL_AE_MODE_ON (1) when supported, else
     * CONTROL_AE_MODE_OFF (0). Unknown characteristics count as supporting preferredMode.
     */
    public static int supportedAeMode(Object characteristics, int preferredMode) {
        if (!(characteristics instanceof CameraCharacteristics)) {
            return preferredMode;
        }
        int[] modes = ((CameraCharacteristics) characteristics).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        boolean hasOn = false;
        for (int mode : modes) {
            if (mode == preferredMode) {
                return preferredMode;
            }
            hasOn |= mode == 1;
        }
        return hasOn ? 1 : 0;
    }
}
