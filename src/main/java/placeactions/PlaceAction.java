package placeactions;

import app.session2.ActionWithValue;

/** An action of the saved-place screen: its type and the value it carries (a name, a place type ...). */
public final class PlaceAction extends ActionWithValue {
    public PlaceAction(PlaceActionType type, Object value) {
        super(type, value);
    }
}
