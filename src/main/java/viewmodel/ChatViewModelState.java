package viewmodel;

/**
 * Types that tie a screen activity to its view model: the screen's component and the data the
 * screen is prepared with.
 */
public final class ChatViewModelState {
    private ChatViewModelState() {
    }

    /** The component that builds a screen whose view is V. */
    public interface ScreenComponent<V> {
    }

    /** Handed to a screen before it shows, once its view model is ready. */
    public static class ScreenData {
    }
}
