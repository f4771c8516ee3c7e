package mapping;

/**
 * A value a transformer could not turn into the wanted form: a config value of the wrong form, as the
 * table readers (network.settings.TableWriter) report it.
 */
public class TransformException extends config.ConfigException {
    public TransformException(String message) {
        super(message);
    }

    public TransformException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
