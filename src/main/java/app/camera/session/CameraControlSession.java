package app.camera.session;

/**
 * The state of a camera's capture-option control: the camera control that applies options, the executor its
 * updates run on, whether it is attached to a running camera, whether an update is under way, and the
 * completer of the update still waiting for its outcome.
 */
public final class CameraControlSession {
    public final Object control;
    public final Object executor;
    public boolean attached;
    public boolean updating;
    public Object pendingCallback;

    public CameraControlSession(Object control, Object executor) {
        this.control = control;
        this.executor = executor;
    }
}
