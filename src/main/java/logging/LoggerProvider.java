package logging;

/** Makes the loggers handed out by Loggers and to the connections. */
public class LoggerProvider {

    public static final LoggerProvider INSTANCE = new LoggerProvider();

    /**
     * The logger named after the class. The handler list a connection passes along is not used: these
     * loggers all write to logcat.
     */
    public Logger2 create(Class<?> cls, Object handlers) {
        return Logger2.forClass(cls);
    }
}
