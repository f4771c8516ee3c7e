package views;

import ui.widget.TextWidget;

/** A text widget that labels something on screen (the marker label of the saved place map). */
public class LabelWidget extends TextWidget {
}
