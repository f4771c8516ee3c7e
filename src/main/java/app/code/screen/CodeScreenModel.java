/*
 * Session model holding seven public presenter slots over ExtendedSession. Nothing here assigns
 * them, so each is null until other code fills it, and the constructor only forwards the listener
 * registry.
 */
package app.code.screen;

import app.ui6.ListenerRegistry;
import app.ui6.ModePresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

import session.ExtendedSession;

public final class CodeScreenModel extends ExtendedSession {
    public SimpleTextPresenter actionBar;
    public SimpleTextPresenter timerView;
    public ModePresenter cancelButton;
    public SelectPresenter expiryView;
    public SimplePresenter statusView;
    public TextFieldPresenter codeList;
    public ModePresenter codeView;

    public CodeScreenModel(ListenerRegistry listener) {
        super(listener);
    }
}
