package app.workcore;

/**
 * The life cycle of a background work item. SUCCEEDED, FAILED and CANCELLED are final.
 */
public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
