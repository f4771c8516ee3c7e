package dialogs;

import android.content.Context;

/**
 * Base of the app's dialogs: a platform dialog with the given theme.
 */
public class Dialog extends android.app.Dialog {
    public Dialog(Context context) {
        super(context);
    }

    public Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
