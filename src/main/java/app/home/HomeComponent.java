/*
 * Holds the presenter fields for one screen on top of a session host built from a listener
 * registry. The constructor only passes the registry to the base class, so every presenter field
 * starts null. The fields are public, so code that reads them must assign them first.
 */
package app.home;

import app.ui6.BindablePresenter;
import app.ui6.EditablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

import session.BaseSessionHost;

public final class HomeComponent extends BaseSessionHost {
    public BindablePresenter bindable;
    public EditablePresenter secondEditable;
    public SelectPresenter select;
    public SimplePresenter simple;
    public TextFieldPresenter firstTextField;
    public SimpleTextPresenter simpleText;
    public EditablePresenter thirdEditable;
    public EditablePresenter fourthEditable;
    public EditablePresenter fifthEditable;
    public TextFieldPresenter secondTextField;
    public EditablePresenter firstEditable;

    public HomeComponent(final ListenerRegistry registry) {
        super(registry);
    }
}
