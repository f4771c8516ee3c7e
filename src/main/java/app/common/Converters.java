package app.common;

/** Converts values between the forms the app's screens and its services use. */
public final class Converters {
    private Converters() {
    }

    /** A request's parameters as the service's argument; the service takes them as they are. */
    public static Object toArgument(Object params) {
        return params;
    }
}
