package app.confirm;

import ui.widget.ActionButton;
import ui.widget.TextWidget;
import ui.widget.ToggleWidget;

/** The state of the confirmation dialog that its presenter sets: back button, title, message and action button. */
public final class ConfirmationModel {
    public final ToggleWidget backButton = new ToggleWidget();
    public final TextWidget title = new TextWidget();
    public final TextWidget message = new TextWidget();
    public final ActionButton actionButton = new ActionButton();
}
