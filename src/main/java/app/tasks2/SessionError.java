package app.tasks2;

/** Why a camera capture session failed: its surface must be reset, or an unknown error. */
public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET,
    SESSION_ERROR_UNKNOWN
}
