package reflection;

import java.lang.reflect.Constructor;

/** Text for reflection error messages. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** The constructor as "pkg.Class#Class(ParamType, ParamType)". */
    public static String describeConstructor(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName())
                .append('#')
                .append(constructor.getDeclaringClass().getSimpleName())
                .append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(parameters[i].getSimpleName());
        }
        return sb.append(')').toString();
    }

    /**
     * A hint to append to a reflection error message: for an access refused by the module system
     * (InaccessibleObjectException) it names the usual way out, for anything else it is empty.
     */
    public static String describeException(Exception exception) {
        if (exception.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nThe class is in a module that does not open its package to reflection; open it, or write a"
                    + " custom InstanceFactory or TypeAdapter for the type.";
        }
        return "";
    }
}
