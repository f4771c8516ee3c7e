package device;

/** A camera as the preview sees it: its info (which way the lens faces) and the stream of its states. */
public interface CameraHandle {
    Info cameraInfo();

    StateSource stateSource();

    interface Info {
        /** 0 for a front-facing lens. */
        int lensFacing();
    }

    /** The camera's state stream; observers are removed when the preview stops watching. */
    interface StateSource {
        void removeObserver(Object observer);
    }
}
