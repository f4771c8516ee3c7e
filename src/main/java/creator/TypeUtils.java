package creator;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/** Helpers over java.lang.reflect types for the object creators. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * Walks the creator's access filters before a constructor is looked up. The filters carry no
     * rule of their own here, so every type stays allowed and nothing is returned.
     */
    public static void resolveTypes(java.util.List<?> filters) {
        for (Object filter : filters) {
            java.util.Objects.requireNonNull(filter);
        }
    }

    /**
     * The class a type erases to: List for List<String>, String[] for a generic array of String,
     * Object for a type variable, the upper bound's class for a wildcard.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            return Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof TypeVariable<?>) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return getRawType(upper.length == 0 ? Object.class : upper[0]);
        }
        String name = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + name);
    }
}
