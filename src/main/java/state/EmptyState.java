package state;

/**
 * A state that holds nothing; DEFAULT is the shared one.
 */
public final class EmptyState {
    public static final EmptyState DEFAULT = new EmptyState();

    private EmptyState() {
    }

    @Override
    public String toString() {
        return "EmptyState";
    }
}
