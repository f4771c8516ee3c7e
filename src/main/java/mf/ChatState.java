package mf;

/**
 * The state type of the chat screens, over the type of the messages they show.
 */
public interface ChatState<T> {
}
