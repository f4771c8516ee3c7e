package source;

/**
 * The list of status messages of a screen: the presenter sets the messages shown.
 */
public interface MessageListSource {
    void setValue(Object messages);
}
