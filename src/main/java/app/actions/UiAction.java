package app.actions;

/** One action a screen's view sends to its presenter (a tap, a close ...). */
public interface UiAction {
}
