package numbers;

/** A mutable int state, rebuilt from its saved value when state is restored. */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IntHolder(value=" + value + ")";
    }
}
