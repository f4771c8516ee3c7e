package screens;

/**
 * A screen that shows its content in a view of its own; getScreenView gives that view's binder.
 */
public interface ScreenHost {
    Object getScreenView();
}
