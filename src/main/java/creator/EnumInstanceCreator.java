package creator;
import json.InstanceFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Makes the empty collection a JSON value is read into when it is an enum collection: kind 0 an
 * EnumSet of the element type, kind 1 an EnumMap of the key type. The type must name its enum.
 */
public final class EnumInstanceCreator implements InstanceFactory {
    public final Type type;
    public final int kind;

    public EnumInstanceCreator(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object create() {
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("Invalid " + (kind == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(argument instanceof Class)) {
            throw new IllegalStateException("Invalid " + (kind == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
        }
        Class enumType = (Class) argument;
        return kind == 0 ? EnumSet.noneOf(enumType) : new EnumMap(enumType);
    }
}
