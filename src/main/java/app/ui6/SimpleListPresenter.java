/*
 * PresenterBase with the host and view getter passed straight through; it adds no state or
 * behaviour.
 */
package app.ui6;

import java.util.function.Function;

import app.dns2.PresenterBase;

import session.BaseSessionHost;

public final class SimpleListPresenter extends PresenterBase
{
    public SimpleListPresenter( BaseSessionHost host, Function viewGetter ) {super( host, viewGetter );}
}
