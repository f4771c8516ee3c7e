/*
 * Host class that passes its listener registry to BaseSessionHost and holds two presenter fields
 * and a header view state, all null until assigned.
 */
package app.notification;

import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;

import session.BaseSessionHost;

public final class CustomerBaseController extends BaseSessionHost {
    public SimplePresenter actionProvider;
    public SimplePresenter headerProvider;
    public HeaderField viewState;

    public CustomerBaseController(ListenerRegistry listenerRegistry) {
        super(listenerRegistry);
    }
}
