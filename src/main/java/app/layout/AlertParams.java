package app.layout;

import android.content.Context;

/** What an alert dialog is built from: the context it is shown in, its title and its message. */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;

    public AlertParams(Context context) {
        this.context = context;
    }
}
