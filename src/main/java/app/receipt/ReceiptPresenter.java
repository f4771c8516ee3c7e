package app.receipt;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import session.ExtendedSession;

/**
 * Holds the presenters of the referrals list screen: its title and its rows (navigator comes
 * from the base). The fields start null until the screen model assigns them.
 */
public final class ReceiptPresenter extends ExtendedSession {
    public SimpleTextPresenter title;
    public ListPresenterWithSource list;

    public ReceiptPresenter(ListenerRegistry registry) {
        super(registry);
    }
}
