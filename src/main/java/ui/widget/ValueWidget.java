/*
 * Widget that keeps the last value set in a public field, without casting or checks.
 */
package ui.widget;

import app.view.WebContentView;

public class ValueWidget extends ToggleWidget implements WebContentView, sm.MutableValue {

  public Object value;

  @Override
  public void setValue(Object value) {
    this.value = value;
  }

}
