package app.view;

/** A bound view part that shows one value of type T and can be enabled and shown or hidden. */
public interface WebContentView<T> extends Toggleable {
    void setValue(T value);
}
