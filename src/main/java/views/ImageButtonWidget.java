package views;

import app.view.Toggleable;

/** A screen panel shown as an image button (the saved places panel of the map pick screens). */
public interface ImageButtonWidget extends Toggleable {
}
