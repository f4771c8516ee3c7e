package app.repos;

/** The repository of values cached for the session; the wallet screen's snap-to-route switch reads through it. */
public class SessionCacheRepository {
}
