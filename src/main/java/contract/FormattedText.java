package contract;

/** A view showing styled text built from the value set. */
public interface FormattedText {
    void setValue(Object value);
}
