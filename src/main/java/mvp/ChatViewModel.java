package mvp;

/**
 * The action type of the chat-style screens: what their views send to their presenters.
 */
public interface ChatViewModel {
}
