/*
 * Session host holding public presenter slots for one screen: lists, text, selection, editing and
 * bindable presenters. Its constructor only passes the ListenerRegistry to BaseSessionHost. No
 * field is set in this class, so each stays null until some code assigns it.
 */
package screen;

import session.BaseSessionHost;

import app.ui6.BindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

public final class ScreenPresenters extends BaseSessionHost {
    public BindablePresenter bindablePresenter;
    public SelectPresenter selectPresenter;
    public SimplePresenter titlePresenter;
    public SimpleTextPresenter titleTextPresenter;
    public SimpleTextPresenter subtitleTextPresenter;
    public SimpleTextPresenter footerTextPresenter;
    public ListPresenter itemsListPresenter;
    public ListPresenter secondaryListPresenter;
    public ListPresenter tertiaryListPresenter;
    public ListPresenter quaternaryListPresenter;
    public ListPresenter quinaryListPresenter;
    public EditablePresenter editablePresenter;
    public BindablePresenter footerPresenter;
    public ListPresenter listPresenter;

    public ScreenPresenters(ListenerRegistry registry) {
        super(registry);
    }
}
