package typeutils;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/** Type helpers over kotlin-reflect's types. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The type with every type argument replaced by a star projection. */
    public static UnwrappedType replaceArgumentsWithStarProjections(KotlinType type) {
        return TypeUtilsKt.replaceArgumentsWithStarProjections(type).unwrap();
    }
}
