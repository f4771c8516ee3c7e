package widget;

/**
 * A view wrapper that can run work on the thread that owns its view.
 */
public interface MainThreadExecutor {
    void runOnMainThread(Runnable runnable);
}
