/*
 * Forwards stream items to the waypoint presenter as screen intents. Kind 0 sends a list as
 * SHOW_HINTS and any other kind sends a Boolean as SHOW_PROGRESS. The presenter subscribes kind 0
 * to its hints stream and kind 1 to its loading stream.
 */
package app.pickup2;

import functions.Receiver;
import app.ui.model.OrderScreenCommand;

import java.util.List;

public final class HintsOrProgressConsumer implements Receiver {
    public final int kind;
    public final WaypointEditPresenter presenter;

    public HintsOrProgressConsumer(WaypointEditPresenter waypointEditPresenter, int kind) {
        this.kind = kind;
        this.presenter = waypointEditPresenter;
    }

    @Override // functions.Receiver
    public void accept(Object item) {
        switch (this.kind) {
            case 0:
                // The item is cast unchecked; the wrong type throws ClassCastException.
                List list = (List) item;
                this.presenter.emitIntentWithData(OrderScreenCommand.SHOW_HINTS, list);
                return;
            default:
                Boolean bool = (Boolean) item;
                this.presenter.emitIntentWithData(OrderScreenCommand.SHOW_PROGRESS, bool);
                return;
        }
    }
}
