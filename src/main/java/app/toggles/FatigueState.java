package app.toggles;

/** Whether the fatigue prompt is forced, and whether the empty state is on screen. */
public final class FatigueState {
    public boolean isFatigueForced;
    public boolean isEmptyStateShowed;
}
