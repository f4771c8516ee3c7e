package sheets;

/** The behaviour of a sliding sheet: its current state, and the move to fully expanded. */
public abstract class SheetBehavior {
    public int state;

    public abstract void expandFully();

    /** Whether the sheet is set hidden. */
    public boolean hidden;

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
