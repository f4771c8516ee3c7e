/*
 * Session host holding presenters for a dialog and two buttons. The fields are public and stay
 * null until assigned, and the registry is passed to BaseSessionHost.
 */
package views;

import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.TextFieldPresenter;
import app.ui6.ToggleablePresenter;

import session.BaseSessionHost;

public final class ViewState extends BaseSessionHost {

    public ListPresenter dialog;
    public ToggleablePresenter primaryButton;
    public TextFieldPresenter secondaryButton;

    public ViewState(ListenerRegistry registry) {
        super(registry);
    }
}
