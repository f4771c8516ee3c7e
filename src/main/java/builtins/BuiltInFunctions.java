package builtins;

import java.util.function.Function;
import java.util.function.Predicate;

/** Shared small stream functions: passThrough lets every value through unchanged. */
public final class BuiltInFunctions {
    private BuiltInFunctions() {
    }

    public static final PassThrough passThrough = new PassThrough();

    /** Keeps every value and maps each one to itself. */
    public static final class PassThrough implements Function<Object, Object>, Predicate<Object> {
        @Override
        public Object apply(Object value) {
            return value;
        }

        @Override
        public boolean test(Object value) {
            return true;
        }
    }
}
