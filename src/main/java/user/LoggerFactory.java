package user;

/** Makes the app's loggers; the kind is kept as given (1: the fallback of the dependency provider). */
public final class LoggerFactory {
    public final int kind;

    public LoggerFactory(int kind) {
        this.kind = kind;
    }
}
