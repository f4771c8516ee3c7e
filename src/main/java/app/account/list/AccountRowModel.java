/*
 * Holds four display fields for one account row; they start null and are filled by whoever builds
 * the row, while the constructor only passes the registry to ExtendedSession.
 */
package app.account.list;

import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;
import app.ui6.SimpleTextPresenter;
import session.ExtendedSession;

public final class AccountRowModel extends ExtendedSession {
    public SimpleTextPresenter amountField;
    public HeaderField secondaryField;
    public SelectPresenter statusField;
    public SimpleTextPresenter primaryField;

    public AccountRowModel(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
