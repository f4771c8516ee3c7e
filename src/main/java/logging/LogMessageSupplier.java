package logging;

/** Builds a log message only when it is about to be written. */
public interface LogMessageSupplier {

    LogMessage create();
}
