package preview;

/** Whether the camera preview is showing frames: IDLE before the first frame or after stopping. */
public enum StreamState {
    IDLE,
    STREAMING
}
