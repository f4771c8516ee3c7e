/*
 * Value widget that also accepts an image, which setImage discards.
 */
package ui.widget;

import app.media.ImageSource;
import ui.views.ImageValueWidget;

public final class SelectableItem extends ValueWidget implements ImageValueWidget {

  @Override
  public void setImage(ImageSource listener) {

  }
}
