/*
 * A Controller that is also a ScreenView; it passes the holder through unchanged.
 */
package app.controller;

import app.tasks.ComponentHolder;
import app.transition.ScreenView;

public abstract class ViewController extends Controller implements ScreenView {
   public ViewController(ComponentHolder holder) {
      super(holder);
   }
}
