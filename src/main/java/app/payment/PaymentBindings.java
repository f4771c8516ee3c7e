package app.payment;

import app.ui6.ListenerRegistry;
import app.ui6.ModePresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;

import session.ExtendedSession;

/**
 * The presenters of the pay-with-code screen, as PaymentPresenter's createModel assigns them: the
 * code and its expiry, the countdown and its progress bar, the code action and the status line.
 * The toolbar is the base's navigator.
 */
public final class PaymentBindings extends ExtendedSession {
    public SimpleTextPresenter codeView;
    public SimpleTextPresenter expiryView;
    public ModePresenter timerView;
    public SelectPresenter cancelButton;
    public SimplePresenter codeList;
    public TextFieldPresenter actionBar;
    public ModePresenter statusView;

    public PaymentBindings(ListenerRegistry listener) {
        super(listener);
    }
}
