package app.core2;

import android.content.DialogInterface;

/** The camera error dialog's acknowledge button: closes the dialog and hands the cause to the presenter's callback. */
public final class LongExtractor implements DialogInterface.OnClickListener {
    public final CameraErrorPresenter presenter;
    public final Throwable cause;

    public LongExtractor(CameraErrorPresenter presenter, Throwable cause) {
        this.presenter = presenter;
        this.cause = cause;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.getCallback().accept(cause);
    }
}
