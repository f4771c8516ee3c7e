/*
 * Session subclass holding an options screen's presenters and model: the four EditablePresenter
 * callbacks that ActionRunner updates by action code, header and footer adapters, and selection
 * presenters. Its only behavior is passing the ListenerRegistry to ExtendedSession.
 */
package app.options;

import app.ui6.SelectPresenter;
import app.ui6.HeaderField;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import app.ui6.SimplePresenter;

import session.ExtendedSession;

public final class OptionsFragment extends ExtendedSession {
    public EditablePresenter onConfirm;
    public SimplePresenter footerAdapter;
    public SimplePresenter headerAdapter;
    public HeaderField optionsModel;
    public EditablePresenter onRetry;
    public EditablePresenter onDismiss;
    public SelectPresenter optionsPresenter;
    public EditablePresenter onCancel;
    public SimpleTextPresenter headerView;
    public SimpleTextPresenter selectionHandler;

    public OptionsFragment(ListenerRegistry sideMenuHost) {
        super(sideMenuHost);
    }
}
