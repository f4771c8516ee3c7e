package schema;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** The serial kinds the app's serializers name. */
public final class SchemaKind {
    /** Unit is serialized as an object. */
    public static final SerialKind UNIT = StructureKind.OBJECT.INSTANCE;

    private SchemaKind() {
    }
}
