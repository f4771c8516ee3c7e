package app.dispatch2;

import java.util.function.Consumer;

/** Picks a photo or file; onResult, when set, gets the picked result (without it the result is dropped). */
public class MediaPicker {
    public Consumer<Object> onResult;
}
