/*
 * Builds a readable constructor signature: the owner's binary name, '#', its simple name, then the
 * parameter types' binary names in parentheses.
 */
package jsonreflect;

import java.lang.reflect.Constructor;

/** Describes reflected members for error messages. */
public final class ReflectionDescriber {
    private ReflectionDescriber() {
    }

    /** The constructor as "pkg.Owner#Owner(pkg.Param1, pkg.Param2)". */
    public static String describe(Constructor<?> constructor) {
        Class<?> owner = constructor.getDeclaringClass();
        StringBuilder text = new StringBuilder(owner.getName()).append('#').append(owner.getSimpleName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            // getName gives binary names, so an int[] parameter prints as "[I" and a nested class
            // as "a.Outer$Inner".
            text.append(parameters[i].getName());
        }
        return text.append(')').toString();
    }
}
