package alerts;

import app.buttons.DialogButton;
import app.dialogs.MessageDialog;
import app.dns2.DialogPresenter;

/** Shows simple alerts: a title, a message and one button. */
public final class Alerts {
    private Alerts() {
    }

    public static void show(CharSequence title, CharSequence message, DialogButton button, DialogPresenter host) {
        host.startChange(new MessageDialog(title, message, button));
    }
}
