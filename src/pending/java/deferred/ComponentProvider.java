package deferred;
import deferred.ValueSource;

/** Gives a component of the app that may become available only later. */
public interface ValueSource {
    Object get();
}
