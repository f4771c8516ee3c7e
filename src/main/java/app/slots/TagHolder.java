package app.slots;

/** The value a tagged group of the slot tree holds: the key of the content the group stands for. */
public final class TagHolder {
    public final ContentKey key;

    public TagHolder(ContentKey key) {
        this.key = key;
    }
}
