/*
 * Session host with two public presenter fields that callers assign; the constructor only passes
 * the listener registry to BaseSessionHost.
 */
package app.config;

import app.ui6.ListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SelectPresenter;

import session.BaseSessionHost;

public final class ConfigurableController extends BaseSessionHost {
    public SelectPresenter config;
    public ListPresenter handler;

    public ConfigurableController(ListenerRegistry registry) {
        super(registry);
    }
}
