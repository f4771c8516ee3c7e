package sources;

/**
 * A text view of a screen: the presenter sets the text it shows.
 */
public interface ChatTitleSource {
    void setValue(Object value);
}
