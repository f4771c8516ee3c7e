package i0_2;

/** Kotlin's text form of a function object, as Reflection.renderLambdaToString gives it: its function type. */
public final class a {
    private static final String PREFIX = "kotlin.jvm.functions.";

    private a() {
    }

    /** The first interface the function's class implements, as in "Function1<java.lang.String, kotlin.Unit>". */
    public static String h(Object function) {
        java.lang.reflect.Type[] interfaces = function.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : function.getClass().getName();
        return result.startsWith(PREFIX) ? result.substring(PREFIX.length()) : result;
    }
}
