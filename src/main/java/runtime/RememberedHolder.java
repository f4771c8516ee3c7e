package runtime;

/** A slot entry that holds a remembered value, so the value can be found again by identity. */
public final class RememberedHolder {
    public final Object value;

    public RememberedHolder(Object value) {
        this.value = value;
    }
}
