package h6;

import java.lang.ref.WeakReference;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * Delivers an alert dialog's button clicks: a message with a button id (-1, -2, -3) and a click
 * listener calls the listener with the dialog; message 1 dismisses the dialog. b holds the dialog
 * weakly.
 */
public final class a_2 extends Handler {
    private static final int MSG_DISMISS_DIALOG = 1;

    public WeakReference<?> b;

    @Override
    public void handleMessage(Message msg) {
        Object dialog = b != null ? b.get() : null;
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) dialog, msg.what);
                break;
            case MSG_DISMISS_DIALOG:
                ((DialogInterface) msg.obj).dismiss();
                break;
            default:
                break;
        }
    }
}
