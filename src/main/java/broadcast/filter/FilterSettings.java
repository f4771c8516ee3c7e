/*
 * Holds six public presenter slots that callers assign and read directly; the class itself only
 * passes the ListenerRegistry up to BaseSessionHost and never touches the fields. Three slots hold
 * SimplePresenter, two SimpleTextPresenter and one CounterPresenter.
 */
package broadcast.filter;

import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.CounterPresenter;
import app.ui6.ListenerRegistry;

import session.BaseSessionHost;

public final class FilterSettings extends BaseSessionHost {
    public SimplePresenter primaryFilter;
    public SimpleTextPresenter secondaryFilter;
    public CounterPresenter  resolver;
    public SimpleTextPresenter receiver;
    public SimplePresenter backupFilter;
    public SimplePresenter defaultFilter;

    public FilterSettings(ListenerRegistry session) {
        super(session);
    }
}
