package app.trip.payment;

import app.ui6.BindablePresenter;
import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.ModePresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

import session.BaseSessionHost;

/**
 * createController fills every slot right after construction. Several slots are also bound to
 * actions in createDetailsModel and driven in render, so keep all three places in step when
 * renaming or adding fields.
 */
public final class PaymentScreenState extends BaseSessionHost {
    public BindablePresenter tipToggle;
    public SimplePresenter sosView;
    public SimplePresenter cardsView;
    public SimpleTextPresenter statusText;
    public SimplePresenter applePayVisible;
    public SelectPresenter dateDetails;
    public SimplePresenter tripTotalView;
    public SimpleTextPresenter etaText;
    public SimplePresenter cardVisible;
    public SimplePresenter payButtonVisible;
    public SimpleTextPresenter cardLabel;
    public ListPresenterWithSource itemList;
    public BindablePresenter promoToggle;
    public SimplePresenter payButtonEnabled;
    public SelectPresenter fareDetails;
    public SimpleTextPresenter feeText;
    public SimpleTextPresenter receiptText;
    public ModePresenter amountText;

    public PaymentScreenState(ListenerRegistry listener) {
        super(listener);
    }
}
