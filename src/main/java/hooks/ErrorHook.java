package hooks;

/**
 * A stream step that shows each error to errorConsumer before the error goes on downstream (the
 * observer wrapper that serves it does the forwarding).
 */
public final class ErrorHook {
    public final Object source;
    public final Object errorConsumer;

    public ErrorHook(Object source, Object errorConsumer) {
        this.source = source;
        this.errorConsumer = errorConsumer;
    }
}
