package presenters;

import app.ui.model.ExitEvent;
import app.session2.ScreenPresenter;
import app.streams.Stream2;

/** The tips screen: it sends its view events (such as the tips info to show) on events, which the view observes. */
public final class TipsPresenter implements ScreenPresenter {
    public final Stream2 events = new Stream2();

    @Override
    public void emit(Enum command, Object data) {
        events.onNext(new ExitEvent(command, data));
    }
}
