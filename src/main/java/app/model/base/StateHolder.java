/*
 * Session host built on a ListenerRegistry, holding three mutable presenter slots that callers
 * fill after construction.
 */
package app.model.base;

import app.ui6.ListPresenterWithSource;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;

import session.BaseSessionHost;

public final class StateHolder extends BaseSessionHost {
    public SimplePresenter primaryFeed;
    public ListPresenterWithSource secondaryFeed;
    public SimplePresenter fallbackFeed;


    public StateHolder(ListenerRegistry registry) {
      super(registry);
    }

}
