package verificationerrors;

/** The verification service refused this app's setup (package name not allowed or site key invalid). The original error is the cause. */
public final class ConfigurationFailure extends Exception {
    public ConfigurationFailure(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
