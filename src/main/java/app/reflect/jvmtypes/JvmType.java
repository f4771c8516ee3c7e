package app.reflect.jvmtypes;

/** A JVM type as a method or field descriptor names it: a primitive (JvmPrimitive) or a class. */
public abstract class JvmType {

    /** A class type, by its internal name (for example java/lang/Integer). */
    public static final class ObjectType extends JvmType {
        public final String internalName;

        public ObjectType(String internalName) {
            this.internalName = internalName;
        }

        @Override
        public String toString() {
            return "L" + internalName + ";";
        }
    }
}
