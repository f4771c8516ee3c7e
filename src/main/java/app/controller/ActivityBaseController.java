package app.controller;

import app.tasks.ComponentHolder;

/**
 * Adds nothing to ViewController; it only forwards the holder.
 */
public abstract class ActivityBaseController extends ViewController {
   public ActivityBaseController(ComponentHolder holder) {
      super(holder);
   }

   /** Reports an error of this screen's streams to its log. */
   public final java.util.function.Consumer<Object> errorHandler = error -> log.report((Throwable) error);

   /** Sends a command with its value to the screen's view (emitIntentWithData under the trip screen's name). */
   public final void set(Enum command, Object value) {
      emitIntentWithData(command, value);
   }

   /** Sends a command without a value to the screen's view. */
   public final void trigger(Enum command) {
      emitIntent(command);
   }
}
