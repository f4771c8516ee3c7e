package app.reflect.jvmtypes;

/** Makes JvmType values from the names a class file uses. */
public final class TypeDescriptors {

    private TypeDescriptors() {
    }

    /** The class type with the given internal name (slashes, not dots: java/lang/Integer). */
    public static JvmType fromInternalName(String internalName) {
        return new JvmType.ObjectType(internalName);
    }
}
