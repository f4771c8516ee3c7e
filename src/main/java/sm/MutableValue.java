package sm;

/** A value of a presenter that others may replace. */
public interface MutableValue {
    void setValue(Object value);
}
