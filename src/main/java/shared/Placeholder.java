package shared;

/** A callback that does nothing, for places that need one but have nothing to do (kind 1: a no-op). */
public final class Placeholder implements Runnable {
    public final int kind;

    public Placeholder(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
