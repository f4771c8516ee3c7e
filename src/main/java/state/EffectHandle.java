package state;

/**
 * The handle an effect returns for the node it was started on (an effect owner, kind 0; a source
 * node, 2; a target node, 4). dispose marks it released.
 */
public final class EffectHandle {
    public final Object owner;
    public final int kind;
    private boolean disposed;

    public EffectHandle(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
