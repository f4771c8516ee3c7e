/*
 * Holds one screen's presenters as public mutable fields that the constructor leaves unset,
 * passing only the ListenerRegistry to BaseSessionHost; whoever builds the screen must assign each
 * field, which stays null until then.
 */
package app.screen;

import app.ui6.BindablePresenter;
import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TabsPresenter;
import app.ui6.TextFieldPresenter;

import session.BaseSessionHost;

public final class ScreenViewState extends BaseSessionHost {

    public TabsPresenter tabs;
    public SimpleTextPresenter title;
    public SimpleTextPresenter subtitle;
    public SimpleTextPresenter description;
    public SimpleTextPresenter hint;
    public ListPresenter list;
    public BindablePresenter content;
    public TextFieldPresenter input;
    public SimplePresenter action;

    public ScreenViewState(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }

}
