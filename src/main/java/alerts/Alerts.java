package alerts;

import app.buttons.DialogButton;
import app.dialogs.MessageDialog;
import app.dns2.DialogPresenter;
import widgets.OverlayPresenter;

/** Shows simple alerts: a title, a message and one button. */
public final class Alerts {
    private Alerts() {
    }

    public static void show(CharSequence title, CharSequence message, DialogButton button, DialogPresenter host) {
        host.startChange(new MessageDialog(title, message, button));
    }

    /** The same alert, shown in a screen's overlay. */
    public static void show(CharSequence title, CharSequence message, DialogButton button, OverlayPresenter host) {
        host.startChange(new MessageDialog(title, message, button));
    }
}
