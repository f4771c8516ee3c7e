package owner;

/**
 * A pending layout pass of a compose owner view: measures and lays out the owner, then checks for
 * semantics changes; layoutPending stays set until both ran.
 */
public abstract class LayoutPass {
    public final Owner owner;
    public boolean layoutPending;

    protected LayoutPass(Owner owner) {
        this.owner = owner;
    }

    public abstract void checkForSemanticsChanges();

    /** The view that lays out its content. */
    public interface Owner {
        void measureAndLayout(boolean sendPointerUpdate);
    }
}
