package app.rx;

/** A source of work results, kept with the owner whose lifetime its streams follow. */
public final class ActionSource {
    public final Object owner;

    public ActionSource(Object owner) {
        this.owner = owner;
    }
}
