/*
 * Hands the serial name, kind, type parameters and builder function straight to
 * kotlinx.serialization's buildSerialDescriptor and returns what it builds.
 */
package descriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/** Builds serial descriptors with kotlinx.serialization's descriptor builder. */
public final class Descriptors {
    private Descriptors() {
    }

    /**
     * The library rejects a blank serial name and StructureKind.CLASS, so callers must pass
     * another kind with a non-blank name.
     */
    public static SerialDescriptor build(String serialName, SerialKind kind, SerialDescriptor[] typeParameters,
                                         Function1<Object, Unit> builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }
}
