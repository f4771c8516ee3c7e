/*
 * Holds the environment chooser's presenters as public, mutable fields with no initial values.
 * Each field stays null until something assigns it.
 */
package app.options;

import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

import session.BaseSessionHost;

/** The presenters of FormPresenter's default variant (the environment chooser), assigned by its createBindings. */
public final class FormPresenterBindings extends BaseSessionHost {
    public SimplePresenter cardOperation;
    public SimpleTextPresenter titleLabel;
    public SimpleTextPresenter subtitleLabel;
    public SimpleTextPresenter messageLabel;
    public TextFieldPresenter environmentBadge;
    public BindablePresenter progressIndicator;
    public TextFieldPresenter termsCheckbox;
    public SimpleTextPresenter termsLabel;
    public SimplePresenter demoModeKey;
    public SimplePresenter prodModeKey;

    /**
     * Builds no presenters itself and only hands the registry to BaseSessionHost.
     */
    public FormPresenterBindings(ListenerRegistry registry) {
        super(registry);
    }
}
