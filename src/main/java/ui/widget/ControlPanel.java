/*
 * Panel exposing three child widgets as header, primary and secondary views. It ignores actions
 * and runs main-thread tasks right away on the calling thread.
 */
package ui.widget;

import ui.views.ImageValueWidget;
import ui.views.PanelView;
import app.view.ValueView;

public final class ControlPanel extends ToggleWidget implements PanelView {

  public SelectableItem headerPanel;
  public TextWidget primaryPanel;
  public TextWidget secondaryPanel;

  @Override
  public void setAction(Runnable action) {

  }

  /** A panel without a view of its own: the task runs at once. */
  @Override
  public void runOnMainThread(Runnable runnable) {
    runnable.run();
  }

  @Override
  public ImageValueWidget header() {
    // Returns the field as is, null until it is assigned.
    return headerPanel;
  }

  @Override
  public ValueView primary() {
    return primaryPanel;
  }

  @Override
  public ValueView secondary() {
    return secondaryPanel;
  }
}
