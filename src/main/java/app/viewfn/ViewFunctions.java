package app.viewfn;

import java.util.function.Function;

import app.customer.ui.FavouritePlacesViewFactory;
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity;

/**
 * ScreenFeature's functions, by kind. View getters of the saved-places screen: 23 the title, 24 the
 * places list, 25 the empty-list placeholder. Action payloads of that list: 26 a tapped place,
 * 27 a swiped-away place, 28 a move, each handed on as the list gave it. Kinds 12 to 16 are the
 * view getters of the address-pick branch, which no screen builds: they give no view.
 */
public final class ViewFunctions implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public ViewFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 23:
                return new FavouritePlacesViewFactory((CustomerFavouritePlacesActivity) value, 0).invoke();
            case 24:
                return new FavouritePlacesViewFactory((CustomerFavouritePlacesActivity) value, 1).invoke();
            case 25:
                return new FavouritePlacesViewFactory((CustomerFavouritePlacesActivity) value, 2).invoke();
            case 26:
            case 27:
            case 28:
                return value;
            default:
                return null;
        }
    }
}
