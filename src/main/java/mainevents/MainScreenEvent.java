package mainevents;

import events.ViewEvent;

/** An event of the main screen's view: its type and the data that goes with it (or null). */
public final class MainScreenEvent extends ViewEvent {

    public MainScreenEvent(app.event.ScreenEvent type, Object payload) {
        super(type, payload);
    }
}
