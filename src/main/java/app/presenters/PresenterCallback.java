/*
 * Handles point-screen callbacks with one class whose int kind selects the behaviour of accept. As
 * a mapping, apply turns a waypoint into an observable: one without an address is geocoded, the
 * loading flag is raised on subscribe and cleared when the lookup ends, and the found address is
 * written back. A waypoint that already has an address is emitted unchanged.
 */
package app.presenters;

import app.actions.IndexedAction;
import app.controller.Controller;
import resolution.LocationResolution;
import app.message.Waypoint;
import reactive.Observable;
import functions.Callback;
import functions.Receiver;
import x50.Disposable;
import j60.h0_2;
import j60.h0_2;
import app.tasks3.DeferredAction;
import app.ui.model.PointCommand;
import app.ui.model.PointState;
import app.util3.Locations;

public final class PresenterCallback implements Receiver, Callback {
    public final int kind;
    public final ConfigContext presenter;

    public PresenterCallback(ConfigContext presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        // Kind 3 has no case of its own and, like any other unlisted kind, takes the default
        // branch, which expects a Boolean.
        switch (kind) {
            case 0:
                presenter.send(PointCommand.REQUEST_LOCATION_SERVICES, (LocationResolution) o);
                break;
            case 1:
                Disposable handle = (Disposable) o;
                // Used by apply as the doOnSubscribe hook; the handle is not kept.
                presenter.loading.onNext(true);
                break;
            case 2:
                presenter.onWaypoint((Waypoint) o);
                break;
            case 4:
                ((Boolean) o).booleanValue();
                presenter.locationChecked = true;
                break;
            default:
                boolean isFinalTransition = (Boolean) o;
                Controller controller = presenter;
                // true maps to WORKING and false to IDLE.
                controller.emitIntentWithData(PointCommand.SET_POINT_STATE, isFinalTransition
                        ? PointState.WORKING : PointState.IDLE);
        }
    }

    @Override
    public Object apply(Object o) {
        Waypoint waypoint = ((Waypoint) o);
        // Only a missing address triggers a lookup; doFinally clears the loading flag on success,
        // error or disposal alike, pairing with the kind 1 hook that set it.
        if (waypoint.address == null) {
            ConfigContext owner = presenter;
            Observable lookup = owner.geocoder
                    .lookup(Locations.toQuery(waypoint))
                    .doOnSubscribe(new PresenterCallback(owner, 1))
                    .doFinally(() -> owner.loading.onNext(false));
            Observable expanded = com.bumptech.glide.d_2.o(new h0_2(lookup, new DeferredAction(owner, 12), 2));
            return com.bumptech.glide.d_2.o(new h0_2(expanded, new SearchResultBinder(waypoint, 0), 1));
        }
        return Observable.of(waypoint);
    }
}
