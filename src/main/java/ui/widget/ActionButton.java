/*
 * Text widget that keeps a Runnable as its action.
 */
package ui.widget;

import app.widgets.Settings2;

public final class ActionButton extends TextWidget implements Settings2 {

  public Runnable action;

  @Override
  public void setValue(Object value) {
    // The value is only cast: a non-String throws ClassCastException, and nothing is stored.
    String text = (String) value;
  }

  @Override
  public void setAction(Runnable action) {
    this.action = action;
  }
}
