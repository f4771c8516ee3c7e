package callbacks;

import java.util.Objects;

import kotlin.Pair;
import placetypes.PlaceTypeValue;

/**
 * A stream mapping step picked by kind. Kind 22: a place type of the saved-place screen's list becomes the
 * pair (type, whether it is the selected type).
 */
public final class TypeMatcher implements java.util.function.Function<Object, Object> {
    public final Object selected;
    public final int kind;

    public TypeMatcher(Object selected, int kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Object chosen = selected instanceof PlaceTypeValue && !(value instanceof PlaceTypeValue)
                ? ((PlaceTypeValue) selected).type : selected;
        return new Pair<>(value, Objects.equals(value, chosen));
    }
}
