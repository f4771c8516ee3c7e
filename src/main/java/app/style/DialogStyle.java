package app.style;

import java.util.function.BiConsumer;

/** The handler an action dialog hands its result to (DialogResultHandler kind 0 is the presenter's). */
public interface DialogStyle extends BiConsumer<Object, Object> {
}
