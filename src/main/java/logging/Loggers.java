package logging;

/** Hands out loggers through the provider that the application sets at start-up. */
public final class Loggers {

    public static volatile LoggerProvider provider = LoggerProvider.INSTANCE;

    private Loggers() {
    }

    public static Logger2 forClass(Class<?> cls) {
        return provider.create(cls, null);
    }
}
