package core;

/**
 * A screen as its presenter knows it. ScreenComponent builds the screen's parts for a view of
 * type V.
 */
public interface Screen {

    interface ScreenComponent<V> {
    }
}
