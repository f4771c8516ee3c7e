package sources;

/**
 * A text input of a screen: the presenter sets the text it holds.
 */
public interface ChatInputSource {
    void setValue(Object value);
}
