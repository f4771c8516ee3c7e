package app.viewfn;

import java.util.function.Function;

import app.customer.ui.FavouritePlacesViewFactory;
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity;

/**
 * ScreenFeature's functions, by kind. View getters of the saved-places screen: 23 the title, 24 the
 * places list, 25 the empty-list placeholder. Action payloads of that list: 26 a tapped place's
 * index, 27 a swiped-away place's id, 28 a move's two indexes. Kinds 12 to 16 are the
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
                return ((util.compare.Position) value).index;
            case 27:
                return ((app.session.AddressEntry) ((app.util3.MapEntry) value).key).id;
            case 28:
                return new app.util3.MapEntry(((util.compare.Position) ((app.util3.MapEntry) value).key).index, ((util.compare.Position) ((app.util3.MapEntry) value).value).index);
            default:
                return null;
        }
    }
}
