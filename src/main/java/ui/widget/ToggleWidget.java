/*
 * Base widget whose visibility and enabled setters do nothing. Both are final, so subclasses keep
 * that behavior.
 */
package ui.widget;

import app.view.Toggleable;

public class ToggleWidget implements Toggleable {

  @Override
  public final void setVisible(boolean visible) {

  }

  @Override
  public final void setEnabled(boolean enable) {

  }

}
