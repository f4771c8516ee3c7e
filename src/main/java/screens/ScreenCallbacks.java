package screens;

/** The callbacks a screen controller reports back to the screen that opened it. */
public interface ScreenCallbacks {
}
