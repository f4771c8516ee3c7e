/*
 * Session subclass holding public references to title, action, sheet, list, footer and progress
 * presenters, all null until assigned from outside.
 */
package mapping;

import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.ExtendedSession;

public final class ScreenState extends ExtendedSession {

    public SimpleTextPresenter titleView;
    public EditablePresenter actionView;
    public SimplePresenter sheetView;
    public SelectPresenter listView;
    public SimplePresenter footerView;
    public SimpleTextPresenter progressView;

    /**
     * The registry goes straight to ExtendedSession, and no presenter is created here.
     */
    public ScreenState(ListenerRegistry registry) {
        super(registry);
    }
}
