package common;

import kotlin.jvm.functions.Function1;

/**
 * Turns a finished call's result into the value the caller's task gets, by handing it to the converter it was
 * made with (a Kotlin function or a java.util.function.Function); any other converter leaves the result as is.
 */
public final class ConverterAdapter {

    public final Object converter;

    public ConverterAdapter(Object converter) {
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public Object convert(Object result) {
        if (converter instanceof Function1) {
            return ((Function1<Object, Object>) converter).invoke(result);
        }
        if (converter instanceof java.util.function.Function) {
            return ((java.util.function.Function<Object, Object>) converter).apply(result);
        }
        return result;
    }
}
