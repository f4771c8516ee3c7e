package app.coupons;

import app.dns2.ListPresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimpleTextPresenter;
import session.ExtendedSession;

/**
 * Holds the coupon screen's presenters that ScreenRouter's create method fills: the toolbar list,
 * the header items, the primary action, the coupon cards, the secondary actions and the footer.
 * The fields start null and are assigned outside this class.
 */
public final class ScreenRouterBindings extends ExtendedSession {
    public ListPresenter listPresenter;
    public ListPresenter headerList;
    public SimpleTextPresenter primaryAction;
    public ListPresenter cardList;
    public SelectPresenter secondaryAction;
    public HeaderField footer;

    public ScreenRouterBindings(ListenerRegistry registry) {
        super(registry);
    }
}
