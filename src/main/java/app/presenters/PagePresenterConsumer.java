package app.presenters;

import app.message.Waypoint;
import java.util.function.Consumer;

/**
 * Takes the updates a waypoint page presenter observes, by kind. Kind 0: each updated waypoint is
 * shown by the page.
 */
public final class PagePresenterConsumer implements Consumer<Object>, io.reactivex.rxjava3.functions.Consumer<Object> {
    public final WaypointPagePresenter presenter;
    public final int kind;

    public PagePresenterConsumer(WaypointPagePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0 && value instanceof Waypoint) {
            presenter.updateWaypoint((Waypoint) value);
        }
    }
}
