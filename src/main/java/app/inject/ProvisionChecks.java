package app.inject;
import app.checks.Checks;

/**
 * Checks on what the component graph provides.
 */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** Throws NullPointerException when a provider returned null. */
    public static <T> T requireProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        return requireProvided(value);
    }
}
