/*
 * Value widget exposed as a ValueView, with no behavior of its own.
 */
package ui.widget;

import app.view.ValueView;

public class TextWidget extends ValueWidget implements ValueView {

}
