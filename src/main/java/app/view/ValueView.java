package app.view;

/**
 * A part of a screen that shows one value set by the presenter (null clears it).
 */
public interface ValueView extends sm.MutableValue {
    void setValue(Object value);
}
