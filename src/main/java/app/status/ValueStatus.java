package app.status;

/**
 * State of a value shown in the side menu: still loading, ready, or failed.
 */
public enum ValueStatus {
    LOADING,
    READY,
    ERROR
}
