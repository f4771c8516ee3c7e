package app.placefields;

import java.util.function.Function;

import app.customer.ui.EditPlaceViewsFactory;
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity;

/**
 * Getters of the edit place screen's fields, read from the screen's activity: kind 26 the place
 * title, 27 the address button, 28 the name input, 29 the place type title.
 */
public final class PlaceFieldGetter implements Function<Object, Object> {
    public final int kind;

    public PlaceFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object activity) {
        return new EditPlaceViewsFactory((CustomerEditPlaceActivity) activity, kind - 26).invoke();
    }
}
