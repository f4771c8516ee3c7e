package app.dispatch;

/** Takes an event of a screen to the part of the UI that handles it (null: just refresh). */
public interface UiDispatcher {
    void dispatch(Object event);
}
