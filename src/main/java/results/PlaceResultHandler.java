package results;

import java.util.function.Consumer;

import app.message.Waypoint;
import presenters.SavedPlacePresenter;
import screen.PlaceEvent;
import screen.PlaceInfo;

/**
 * Takes the result of a screen the saved-place presenter launched, by kind. Kind 5 is the address
 * picked for the place: the place is replaced by it and the place info is shown again.
 */
public final class PlaceResultHandler implements Consumer<Object> {
    public final SavedPlacePresenter presenter;
    public final int kind;

    public PlaceResultHandler(SavedPlacePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 5 && result instanceof Waypoint) {
            presenter.place = (Waypoint) result;
            presenter.emit(PlaceEvent.SHOW_PLACE_INFO, new PlaceInfo(presenter.place.address, presenter.customName));
        }
    }
}
