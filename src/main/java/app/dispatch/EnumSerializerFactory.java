package app.dispatch;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** Builds the kotlinx serializers of enums whose constants carry their own serial names. */
public final class EnumSerializerFactory {
    private EnumSerializerFactory() {
    }

    /**
     * A serializer for the enum named serialName whose constants are written as names (same
     * order as values); entryAnnotations holds each constant's annotations, or null.
     */
    public static <T extends Enum<T>> KSerializer<T> create(String serialName, T[] values, String[] names,
            Annotation[][] entryAnnotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }
}
