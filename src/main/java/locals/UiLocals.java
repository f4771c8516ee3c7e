package locals;

/** Keys of the values the UI tree provides to the nodes below it. */
public final class UiLocals {

    /** The key of the value a drawing node looks up where it sits in the tree. */
    public static final Object lookupKey = new Object();

    private UiLocals() {
    }
}
