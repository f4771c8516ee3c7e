package listeners;

/**
 * A listener that belongs to its owner and tells it apart by kind. Kind 2 is the one a Play
 * services API client helper keeps while its client connects.
 */
public final class Listener {
    public final Object owner;
    public final int kind;

    public Listener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
