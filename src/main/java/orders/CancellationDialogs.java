package orders;

import java.text.DateFormat;
import java.util.Date;

import api.CancellationInfo;
import app.dialogs.DialogBuilder;
import app.dialogs.OptionsDialog;

/**
 * The dialog shown when the passenger cancelled too often and ordering is blocked for a while: it
 * says until when, and offers an OK button (its event) and, when given, a button to order again.
 */
public final class CancellationDialogs {
    private CancellationDialogs() {
    }

    /**
     * texts is the screen's text source (unused: the texts below are fixed); info tells until when
     * ordering is blocked (may be null); okEvent and retryEvent are the buttons' events.
     */
    public static OptionsDialog build(Object texts, CancellationInfo info, Object okEvent, Object retryEvent) {
        DialogBuilder builder = new DialogBuilder(0);
        builder.title = "Too many cancellations";
        if (info != null && info.timestamp > 0L) {
            String until = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(info.timestamp));
            builder.message = "You cancelled too many orders. You can order again after " + until + ".";
        } else {
            builder.message = "You cancelled too many orders. You can order again later.";
        }
        builder.setPositiveButton(okEvent, "OK");
        if (retryEvent != null) {
            builder.addButton(retryEvent, "Order again");
        }
        return builder.build();
    }

    /** The same dialog, under the name the ride screen uses. */
    public static OptionsDialog create(Object texts, CancellationInfo info, Object okEvent, Object retryEvent) {
        return build(texts, info, okEvent, retryEvent);
    }
}
