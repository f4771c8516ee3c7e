/*
 * Callback that returns a newly created ActivityDialog on every apply call, whatever the stored
 * kind or the argument passed in.
 */
package app.data2;

import dialogs.ActivityDialog;
import functions.Callback;

public final class ActivityDialogProvider implements Callback {
    public final int kind;
    public final UrlLoader factory;

    public ActivityDialogProvider(UrlLoader factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object apply(Object activity) {
        switch (this.kind) {
            case 0: {
                return new ActivityDialog();
            }
            default: {
                return new ActivityDialog();
            }
        }
    }
}
