package lambdas;

import java.util.Optional;

/**
 * Small steps of the startup-state streams, picked by kind: 25 and 26 let only present Optionals
 * through (stored device info, stored emulator flag); 27 passes a present Optional on as a fresh
 * Optional of its value; 24 makes the session's extra fields from the zipped startup values.
 */
public final class MappingFunction implements java.util.function.Predicate<Object>, java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Predicate<Object>, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 25:
            case 26:
                return value instanceof Optional && ((Optional<?>) value).isPresent();
            default:
                return value != null;
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24:
                // The zipped startup values (device entries, emulator status, stored device info): the
                // session's extra fields, a new list of the device entries that the build number is added to.
                return new java.util.ArrayList<>((java.util.List<?>) ((Object[]) value)[0]);
            case 27:
                return value instanceof Optional ? Optional.ofNullable(((Optional<?>) value).orElse(null)) : Optional.ofNullable(value);
            default:
                return value;
        }
    }
}
