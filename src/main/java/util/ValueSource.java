package util;

/** Gives one value when asked, such as the server's current time. */
public interface ValueSource {
    Object get();
}
