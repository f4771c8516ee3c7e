package app.reflect.jvmtypes;

/** A primitive JVM type; primitive is null for void. */
public final class JvmPrimitive extends JvmType {

    /** The primitive types, with their Java name and the class name of their wrapper. */
    public enum Kind {
        BOOLEAN("boolean", "java.lang.Boolean"),
        CHAR("char", "java.lang.Character"),
        BYTE("byte", "java.lang.Byte"),
        SHORT("short", "java.lang.Short"),
        INT("int", "java.lang.Integer"),
        FLOAT("float", "java.lang.Float"),
        LONG("long", "java.lang.Long"),
        DOUBLE("double", "java.lang.Double");

        public final String javaName;
        public final String wrapperName;

        Kind(String javaName, String wrapperName) {
            this.javaName = javaName;
            this.wrapperName = wrapperName;
        }
    }

    public final Kind primitive;

    public JvmPrimitive(Kind primitive) {
        this.primitive = primitive;
    }

    @Override
    public String toString() {
        return primitive != null ? primitive.javaName : "void";
    }
}
