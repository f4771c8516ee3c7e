package contract;

/** A view showing styled text built from the value set. */
public interface FormattedText extends sm.MutableValue {
    void setValue(Object value);
}
