/*
 * Turns input on the waypoint screen into DestinationEvents and binds waypoint rows. A toolbar
 * click becomes DELETE or CONFIRM by the owner's current mode, a chosen list row with its position
 * becomes a SELECT_HINT event, and dispatch copies a WaypointItem's icon label, street and city
 * into a row holder. Owner state is read at call time, so results follow later mode and list
 * changes.
 */
package app.ride2;

import util.compare.Dispatcher;
import util.compare.DiffItemContract;
import util.compare.Position;

import functions.Combiner;
import functions.Mapper;

import kotlin.Unit;

import app.event.DestinationAction;
import app.event.DestinationEvent;
import app.event.PlaceRoute;

import app.ui.model.Mode;

import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;

import app.customer.ui.AddressCellViewHolder2;

import app.fare2.RideUtils;

import app.ui6.HeaderField;

public final class RideEventHandler implements Dispatcher, Combiner, Mapper {

    public final RideFragment owner;

    public RideEventHandler(RideFragment owner) {
        this.owner = owner;
    }

    // Function and BiFunction both declare andThen, with unrelated return types; this override
    // (returning a type that is both) lets the class be both. The handler is never chained.
    @Override
    public RideEventHandler andThen(java.util.function.Function after) {
        throw new UnsupportedOperationException("andThen");
    }

    @Override
    public Object apply(Object a) {
        Unit r = (Unit) a;
        DestinationAction v;
        // A null mode also gives CONFIRM, since only an exact DELETE match switches the action.
        if (owner.mode == Mode.DELETE) {
            v = DestinationAction.DELETE;
        } else {
            v = DestinationAction.CONFIRM;
        }

        return new DestinationEvent(v, null);
    }

    @Override
    public void dispatch(Object a, DiffItemContract b) {
        WaypointItem wi = (WaypointItem) a;
        WaypointSink ws = (WaypointSink) b;

        // The sink must be an AddressCellViewHolder2, or the cast throws ClassCastException.
        AddressCellViewHolder2 address = (AddressCellViewHolder2) ws;
        ImageWidget icon = address.icon;
        RideUtils.bindIcon(owner.iconProvider, wi.label, icon);
        TextViewBinder firstLine = address.firstLine;
        firstLine.setText(wi.street);
        TextViewBinder secondLine = address.secondLine;
        secondLine.setText(wi.city);
    }

    @Override
    public Object apply(Object a, Object b) {
        WaypointItem wi = (WaypointItem) a;
        Position wp = (Position) b;

        // The last argument is the list's item count at the moment the event is built; e.g. with
        // five rows shown it is 5 whichever row was picked.
        PlaceRoute place = new PlaceRoute(
                wi.source,
                wi.street,
                wp.index,
                ((HeaderField) ((RideBindings) owner.presenter).waypointList.adapter.presenter).items.size()
        );

        return new DestinationEvent(DestinationAction.SELECT_HINT, place);
    }
}
