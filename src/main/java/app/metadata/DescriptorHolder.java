package app.metadata;

/** Holds the descriptor a messages screen is made for, as it was given. */
public final class DescriptorHolder {
    public final Object descriptor;

    public DescriptorHolder(Object descriptor) {
        this.descriptor = descriptor;
    }
}
