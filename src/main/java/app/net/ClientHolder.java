package app.net;

/**
 * Holds the payment module that the payment gateway sends its requests through.
 */
public final class ClientHolder {
    public final Object module;

    public ClientHolder(Object module) {
        this.module = module;
    }
}
