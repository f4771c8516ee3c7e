/*
 * Pairs a reflective Type with the Class it erases to, which the constructor computes once through
 * rawTypeOf. rawTypeOf works recursively. A parameterized type gives its raw class, and a generic
 * array gives the array class of its erased component. A wildcard uses its first upper bound, and
 * a type variable becomes Object. Equality and hashing use only the Type.
 */
package token;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Objects;

/** A (possibly generic) type to build or read values of, with the class it erases to. */
public final class TypeToken {
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        this.type = Objects.requireNonNull(type, "type");
        this.rawType = rawTypeOf(type);
    }

    static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Class component = rawTypeOf(((GenericArrayType) type).getGenericComponentType());
            // A zero-length array is made only to get its class; for example, List<String>[]
            // erases its component to List and gives List[].class.
            return Array.newInstance(component, 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Index 0 always exists, because a wildcard with no explicit upper bound reports
            // Object as its bound.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            // A type variable erases to Object (the bound is not needed to create values).
            return Object.class;
        }
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeToken && type.equals(((TypeToken) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}
