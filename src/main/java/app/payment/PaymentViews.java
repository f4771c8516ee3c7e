/*
 * View model of the phone-number screen: six presenter slots that stay null until
 * PaymentPresenter.createModel fills them, then read by its bindings, onEvent and
 * TimerTickConsumer kind 0.
 */
package app.payment;

import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextFieldPresenter;
import session.BaseSessionHost;

public final class PaymentViews extends BaseSessionHost {
    public SimplePresenter closeButton;
    public SimplePresenter backButton;
    public SimplePresenter codeField;
    public SimpleTextPresenter timerText;
    public TextFieldPresenter progressBar;
    public SimplePresenter phoneField;

    public PaymentViews(ListenerRegistry iListenerRegistry) {
        super(iListenerRegistry);
    }
}
