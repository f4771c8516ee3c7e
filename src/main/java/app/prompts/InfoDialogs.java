package app.prompts;

import app.buttons.DialogButton;
import app.dialogs.DialogModel;
import app.dialogs.MessageDialog;
import app.payinfo.InfoPaymentEvent;
import app.session2.ButtonStyle;
import app.transition.DialogAction;
import strings.LocalizedStrings;

/** Builds the payment information dialog. */
public final class InfoDialogs {
    private InfoDialogs() {
    }

    /** The information dialog: title, message and one OK button that sends the close event. */
    public static DialogModel build(InfoPaymentEvent info, Object catalog, LocalizedStrings strings,
                                    Object displaySettings, Object regionSettings, Object config,
                                    Object resolver, Object closeEvent, long clockOffset) {
        DialogButton ok = new DialogButton(closeEvent, new DialogAction(strings.okText(), ButtonStyle.PRIMARY));
        return new MessageDialog(strings.infoDialogTitle(), strings.infoDialogMessage(), ok);
    }
}
