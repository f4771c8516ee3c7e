package logging;

/** Builds a log message only when it is about to be written. */
public interface LogMessageSource {

    LogMessage createMessage();
}
