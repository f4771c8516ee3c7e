package app.placeedit;

import java.util.function.Function;

import app.customer.ui.EditPlaceViewsFactory;
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity;

/**
 * Getters of the edit place screen: kind 0 the place type list, kind 1 the save button (both read
 * from the screen's activity), kind 2 the place type chosen in the list, handed on as chosen.
 */
public final class PlaceEditFieldGetter implements Function<Object, Object> {
    public final int kind;

    public PlaceEditFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return new EditPlaceViewsFactory((CustomerEditPlaceActivity) value, 4).invoke();
            case 1:
                return new EditPlaceViewsFactory((CustomerEditPlaceActivity) value, 5).invoke();
            default:
                return value;
        }
    }
}
