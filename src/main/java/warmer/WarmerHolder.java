package warmer;

/** Holds what a warm-up screen shows (its content), as it was given. */
public final class WarmerHolder {
    public final Object content;

    public WarmerHolder(Object content) {
        this.content = content;
    }
}
