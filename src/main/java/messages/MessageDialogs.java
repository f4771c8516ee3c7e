package messages;

import app.dialogs.MessageDialog;
import widgets.OverlayPresenter;

/** Shows a plain message dialog (title, text and one button) in a screen's overlay. */
public final class MessageDialogs {
    private MessageDialogs() {
    }

    public static void show(CharSequence title, CharSequence message, Object button, OverlayPresenter overlay) {
        overlay.startChange(new MessageDialog(title, message, button));
    }
}
