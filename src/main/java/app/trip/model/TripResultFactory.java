/*
 * A function whose kind picks one of two jobs, with three untyped slots holding that job's inputs.
 * Kind 0 turns a MapEntry pairing a TripCommand with its argument into a TripActionItemData. For
 * that it uses the route, the number formatter and the money formatter held in first, second and
 * third. Any other kind builds a driver-location marker on the visitor's map container and styles
 * it from the request key's slot. It rotates the marker to the location's bearing when a location
 * is given, then hands it to the visitor's consumer and returns it.
 */
package app.trip.model;

import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.route.RouteInfo;
import app.keys.RequestKey;
import app.marker.MarkerStyle;
import app.message.Location2;
import app.route.DriverLocationPresenter;
import app.route.RouteMarker;
import app.tasks3.AnnotationArgsVisitor;
import app.ui.model.TripCommand;
import app.util3.MapEntry;
import app.mapview.MapContainerView;

import java.util.function.Consumer;
import java.util.function.Function;

public final class TripResultFactory implements Function {

    public final int kind;

    /**
     * What these slots hold depends on kind. The casts in apply() fail with ClassCastException if
     * the wrong objects are passed.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TripResultFactory(Object first, Object second, Object third, int kind) {

        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object item) {


        switch (kind) {

            case 0:

                RouteInfo route = (RouteInfo) first;
                NumberFormatter numbers = (NumberFormatter) second;
                MoneyFormatter formatter = (MoneyFormatter) third;

                TripCommand action = (TripCommand) ((MapEntry) item).key;

                Object argument = ((MapEntry) item).value;

                return new TripActionItemData(action, argument, route, numbers, formatter);

            default:

                AnnotationArgsVisitor visitor = (AnnotationArgsVisitor) first;
                RequestKey key = (RequestKey) second;
                Location2 location = (Location2) third;

                // A new marker is created on every call, so each item gets its own presenter.
                RouteMarker view = new DriverLocationPresenter((MapContainerView) visitor.container);
                view.setStyle(new MarkerStyle(key.slot));

                // A null location is allowed and only skips the rotation step.
                if (location != null) view.setRotation(location.bearing);

                ((Consumer) visitor.values).accept(view);

                // The consumer receives the marker already styled and rotated, before the caller
                // gets it back.
                return view;
        }
    }
}
