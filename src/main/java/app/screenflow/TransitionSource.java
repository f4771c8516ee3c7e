package app.screenflow;

import subjects.EventSubject;

/**
 * The screen flow's source of transition events (enter and exit, sent as screens change) and the
 * support client the order screens use.
 */
public class TransitionSource {
    private final EventSubject<Object> enterTransition = new EventSubject<>();
    private final EventSubject<Object> exitTransition = new EventSubject<>();
    public Object client;

    public EventSubject<Object> getEnterTransition() {
        return enterTransition;
    }

    public EventSubject<Object> getExitTransition() {
        return exitTransition;
    }
}
