package app.dispatch11;

/** A fresh repository object that the event factory makes for each call (kind 16, the image screen's result). */
public final class CacheRepository {
}
