package payments;

/** Holds the context the payment configuration is read with. */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
