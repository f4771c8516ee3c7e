package reactive;

/** Turns a value into another value; the untyped form of app.functional.ValueMapper for raw implementers. */
public interface ValueMapper {

    Object apply(Object value);
}
