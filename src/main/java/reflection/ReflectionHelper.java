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
}
