package sources;

/**
 * A button of a screen: the presenter sets its label.
 */
public interface ButtonSource {
    void setValue(Object value);
}
