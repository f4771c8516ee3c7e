package timing;

/** Whether a screen's countdown timer is running. */
public enum TimerState {
    STOPPED,
    RUNNING
}
