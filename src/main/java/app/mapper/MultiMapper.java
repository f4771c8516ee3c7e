package app.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The context of the converters that turn server records into the app's models; kind says which
 * screen's data it serves. toList turns one value into a list of it.
 */
public final class MultiMapper {
    public final int kind;

    public MultiMapper(int kind) {
        this.kind = kind;
    }

    /** A new list holding the value; empty for null. */
    public static List<Object> toList(Object value) {
        List<Object> list = new ArrayList<>();
        if (value != null) {
            list.add(value);
        }
        return list;
    }
}
