package qe;

/** Whether one list row is selected. */
public final class SelectionState {
    public boolean selected;
}
