package app.ui.binding;

import app.widgets.WidgetStyle;

/** A bound view whose look is set from a widget style sent by the presenter. */
public interface StyledField {
    void applyStyle(WidgetStyle style);
}
