package oa;

/** The chat screen's parts. */
public final class ChatScreen {
    private ChatScreen() {
    }

    /** The dependencies the chat screen is built with, for a screen of type T. */
    public interface ScreenComponent<T> {
    }
}
