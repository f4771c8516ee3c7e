package app.arrow;

import ui.widget.ActionButton;
import ui.widget.TextWidget;

/** The state of the back-arrow dialog that its presenter sets: navigation icon, title, message and action button. */
public final class ArrowScreenModel {
    public final TextWidget navigationIcon = new TextWidget();
    public final TextWidget title = new TextWidget();
    public final TextWidget message = new TextWidget();
    public final ActionButton actionButton = new ActionButton();
}
