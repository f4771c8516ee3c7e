package app.controller;

import app.tasks.ComponentHolder;

/**
 * Adds nothing to ViewController; it only forwards the holder.
 */
public abstract class ActivityBaseController extends ViewController {
   public ActivityBaseController(ComponentHolder holder) {
      super(holder);
   }
}
