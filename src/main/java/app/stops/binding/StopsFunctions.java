package app.stops.binding;

import java.util.function.Function;

import app.customer.ui.EditStopsViewFactory;
import app.trip.StopItem;
import app.store.WaypointValue;
import app.util3.MapEntry;
import com.lanviren.taxi.customer.view.CustomerEditStopsActivity;
import util.compare.Position;

/**
 * The stops screen's functions, by kind. View getters over the screen: 5 the back target (the
 * screen's back action), 6 the add-stop button, 7 the done button, 8 the stops list, 9 the empty-list text.
 * Action payloads: 10 a tapped stop to its waypoint, 11 a swiped stop to its position, 12 a move
 * (from, to) to a pair of positions.
 */
public final class StopsFunctions implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public StopsFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5:
                return ((bottomsheet.ActivityPresenter) value).getPresenter();
            case 6:
                return new EditStopsViewFactory((CustomerEditStopsActivity) value, 0).invoke();
            case 7:
                return new EditStopsViewFactory((CustomerEditStopsActivity) value, 1).invoke();
            case 8:
                return new EditStopsViewFactory((CustomerEditStopsActivity) value, 2).invoke();
            case 9:
                return new EditStopsViewFactory((CustomerEditStopsActivity) value, 3).invoke();
            case 10:
                return waypointOf(value);
            case 11:
                return positionOf(value);
            case 12: {
                MapEntry move = (MapEntry) value;
                return new MapEntry(positionOf(move.key), positionOf(move.value));
            }
            default:
                return value;
        }
    }

    // The stop's waypoint: list items carry the stop's value, which holds the waypoint.
    private static Object waypointOf(Object item) {
        Object stop = item instanceof StopItem ? ((StopItem) item).stop : item;
        return stop instanceof WaypointValue ? ((WaypointValue) stop).waypoint : stop;
    }

    // A list position: an item's index, or an index as given.
    private static Object positionOf(Object value) {
        if (value instanceof Position) {
            return value;
        }
        // A row's number counts the drop-offs from 1.
        if (value instanceof StopItem) {
            return new Position(0, ((StopItem) value).index - 1);
        }
        return new Position(0, (Integer) value);
    }
}
