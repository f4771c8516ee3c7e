package app.view;

/** The ride and delivery buttons the main screen shows, and whether they can be pressed. */
public final class ButtonsState {
    public Object items;
    public boolean isEnabled;
}
