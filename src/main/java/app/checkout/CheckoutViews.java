package app.checkout;

import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TextPresenter;
import session.BaseSessionHost;

/**
 * Views for the bonus choice screen, filled by CheckoutFragment.createController when screenKind is
 * 0; unset fields stay null.
 */
public final class CheckoutViews extends BaseSessionHost {
    public TextPresenter confirmBonusButton;
    public HeaderField bonusList;
    public SimplePresenter exitButton;
    public SimplePresenter skipButton;
    public SimpleTextPresenter footerLabel;
    public SimpleTextPresenter headerLabel;
    public SimpleTextPresenter titleLabel;

    public CheckoutViews(ListenerRegistry sideMenuHost) {
        super(sideMenuHost);
    }
}
