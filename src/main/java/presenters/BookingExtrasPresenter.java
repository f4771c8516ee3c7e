package presenters;

import java.util.ArrayList;

import action.ActionPayload;
import app.session2.ScreenPresenter;
import app.streams.Stream2;
import app.ui.model.ExitEvent;

/**
 * The booking extras screen (coupons, referrals, ride options): it keeps the option items and
 * sends its view events on events, which the view observes.
 */
public final class BookingExtrasPresenter implements ScreenPresenter {
    public final Stream2 events = new Stream2();
    /** The ride option items (events.OptionItem), changed in place when the selection changes. */
    public ArrayList<Object> options = new ArrayList<>();

    public void dispatch(ActionPayload event) {
        events.onNext(event);
    }

    @Override
    public void emit(Enum command, Object data) {
        dispatch(new ExitEvent(command, data));
    }
}
