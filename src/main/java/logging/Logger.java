package logging;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * The logger under its other name: Logger2's logging, plus level-first writes and a lazily built trace
 * message (a Kotlin lambda, a Supplier, or a message supplier with message() or createMessage(), only run
 * when the message is written).
 */
public class Logger extends Logger2 {

    public Logger(String tag) {
        super(tag);
    }

    public static Logger forClass(Class<?> cls) {
        String name = cls.getSimpleName();
        return new Logger(name.isEmpty() ? cls.getName() : name);
    }

    public static Logger getLogger(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger create(Class<?> cls) {
        return forClass(cls);
    }

    /** Writes the message at the level; the message may be a lazy message. */
    public void log(Enum<?> level, Throwable error, Object message) {
        log(level, error, String.valueOf(resolve(message)));
    }

    public void write(Enum<?> level, Throwable error, String message) {
        log(level, error, message);
    }

    public void writeFormat(Enum<?> level, Throwable error, String pattern, Object... args) {
        logArgs(level, error, pattern, args);
    }

    public void errorWithCause(String message, Throwable cause) {
        error(message, cause);
    }

    public void warnWithCause(String message, Throwable cause) {
        warn(cause, message);
    }

    public void trace(Object message) {
        log(String.valueOf(resolve(message)));
    }

    static Object resolve(Object message) {
        if (message instanceof Function0) {
            return ((Function0<?>) message).invoke();
        }
        if (message instanceof Supplier) {
            return ((Supplier<?>) message).get();
        }
        if (message instanceof LogMessageSource) {
            return ((LogMessageSource) message).createMessage();
        }
        if (message instanceof LogMessageSupplier) {
            return ((LogMessageSupplier) message).create();
        }
        if (message != null && !(message instanceof CharSequence)) {
            for (String name : new String[] {"message", "createMessage"}) {
                try {
                    Method m = message.getClass().getMethod(name);
                    return m.invoke(message);
                } catch (NoSuchMethodException ignored) {
                    // not a message supplier of that kind
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Log message failed", e);
                }
            }
        }
        return message;
    }
}
