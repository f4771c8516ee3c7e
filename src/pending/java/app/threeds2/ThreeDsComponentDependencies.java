package app.threeds2;

import app.ui6.SideMenuHost;

import session.ExtendedSession;

/**
 * Bindings object that ThreeDsComponent creates in createBindings and casts its view to.
 */
public final class ThreeDsComponentDependencies extends ExtendedSession
{
    public ThreeDsComponentDependencies(SideMenuHost host) {
        super(host);
    }
}
