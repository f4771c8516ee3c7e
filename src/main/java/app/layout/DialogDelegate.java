package app.layout;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;

/** The dialog an AlertController lays out: its window and its own key handling. */
public interface DialogDelegate extends DialogInterface {
    /** The dialog's window, to request features (such as no title) before the content is set. */
    Window getHelper();

    /** Lets the dialog itself handle the key event; true when it was handled. */
    boolean dispatchKeyEvent(KeyEvent event);
}
