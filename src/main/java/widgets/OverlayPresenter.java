package widgets;

import app.streams.Stream2;
import app.util3.MapEntry;

/**
 * An overlay over a screen (a loading message or a dialog to confirm). show puts up content
 * under a request code; when the user answers, results gets (request code, confirmed) and the
 * overlay closes.
 */
public class OverlayPresenter {
    public final Stream2 results = new Stream2<>();
    private Object content;
    private Integer requestCode;
    private boolean visible;
    // The dialog handed to the screen in front for the content, which hide takes down.
    private Object drawn;

    public void show(Object content, Integer requestCode) {
        this.content = content;
        this.requestCode = requestCode;
        this.visible = true;
        // A dialog is drawn by the screen in front (app.ui.Dialogs), as a dialog host's dialogs are.
        if (drawn != null) {
            app.ui.Dialogs.dismiss(drawn);
        }
        drawn = null;
        if (content instanceof app.dialogs.OptionsDialog || content instanceof app.dialogs.SelectionDialog
                || content instanceof app.dialogs.MessageDialog) {
            drawn = content;
        } else if (content instanceof app.loading.LoadingMessage) {
            // A message that asks (the payment screen's card question, kind 0) is drawn as its dialog.
            drawn = ((app.loading.LoadingMessage) content).dialog(this);
        }
        if (drawn != null) {
            app.ui.Dialogs.show(drawn);
        }
    }

    /** Shows a dialog that reports its answers itself (no request code). */
    public void startChange(Object dialog) {
        show(dialog, null);
    }

    /** Shows a dialog that reports its answers itself (no request code). */
    public void show(Object dialog) {
        show(dialog, null);
    }

    public void hide() {
        // A drawn dialog goes down with the overlay, as the first commit's dialogs.dismiss() took it down.
        if (drawn != null) {
            app.ui.Dialogs.dismiss(drawn);
        }
        drawn = null;
        visible = false;
        content = null;
        requestCode = null;
    }

    /** The user's answer: posted under the current request code, then the overlay closes. */
    public void confirm(boolean confirmed) {
        if (!visible) return;
        Integer code = requestCode;
        hide();
        results.onNext(new MapEntry(code, confirmed));
    }

    public boolean isVisible() {
        return visible;
    }

    public Object getContent() {
        return content;
    }

    public Integer getRequestCode() {
        return requestCode;
    }
}
