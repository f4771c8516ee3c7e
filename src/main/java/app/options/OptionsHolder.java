package app.options;

/** The options a model interpreter is made with: how many threads it may run on. */
public final class OptionsHolder {
    public final long count;

    public OptionsHolder(long count) {
        this.count = count;
    }
}
