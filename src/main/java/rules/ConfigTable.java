package rules;

/**
 * A half-open range [start, end); its text form is "[start, end)".
 */
public final class ConfigTable {
    public final Object start;
    public final Object end;

    public ConfigTable(Object start, Object end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "[" + start + ", " + end + ")";
    }
}
