package app.sessiondata;

/**
 * Makes the app-session data kept in the session data store; the generator makes a new session
 * from the current one (null when there is none), e.g. when the stored data turns out corrupt.
 */
public final class SessionDataFactory {
    /** Makes the details of a new session, given the current one or null. */
    public interface Generator {
        Object generate(Object current);
    }

    public final Generator generator;

    public SessionDataFactory(Generator generator) {
        this.generator = generator;
    }
}
