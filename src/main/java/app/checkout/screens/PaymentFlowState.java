/*
 * Session host for the payment flow that passes the listener registry to BaseSessionHost and keeps
 * mutable references to three presenters and a header action field.
 */
package app.checkout.screens;

import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;

import session.BaseSessionHost;

public final class PaymentFlowState extends BaseSessionHost {

    public SimplePresenter infoView;
    public SimplePresenter detailsView;

    public SimplePresenter summaryView;

    public HeaderField actionButton;

    public PaymentFlowState(ListenerRegistry registry) {
        super(registry);
    }
}
