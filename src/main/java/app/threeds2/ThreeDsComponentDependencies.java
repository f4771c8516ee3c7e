package app.threeds2;

import app.ui6.ListenerRegistry;

import session.ExtendedSession;

/**
 * Bindings object that ThreeDsComponent creates in createBindings and casts its view to.
 */
public final class ThreeDsComponentDependencies extends ExtendedSession
{
    public ThreeDsComponentDependencies(ListenerRegistry host) {
        super(host);
    }
}
