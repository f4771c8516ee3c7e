package settings;

import android.widget.TextView;
import app.ui.BaseViewPresenter;
import text.TextFieldState;

/**
 * Runs when a presenter's toggle animation ends (kind 2): the state settles at MINIMIZED when the
 * view was expanded, else MAXIMIZED, the finished animator is dropped and the end state is applied.
 */
public final class SettingsAction implements Runnable {
    public final int kind;
    public final BaseViewPresenter presenter;
    public final boolean expanded;

    public SettingsAction(int kind, BaseViewPresenter presenter, boolean expanded) {
        this.kind = kind;
        this.presenter = presenter;
        this.expanded = expanded;
    }

    @Override
    public void run() {
        presenter.view = expanded ? TextFieldState.MINIMIZED : TextFieldState.MAXIMIZED;
        presenter.data = null;
        TextView textView = (TextView) presenter.maybeAdapter;
        if (textView != null) {
            presenter.applyTransition(textView, expanded);
        }
    }
}
