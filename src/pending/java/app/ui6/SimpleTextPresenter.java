package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

public final class SimpleTextPresenter extends app.dns2.SimplePresenter
{
    /**
     * Passes host and viewGetter to SimplePresenter unchanged.
     */
    public SimpleTextPresenter( LifecycleHost host, Function viewGetter ) {super( host, viewGetter );}
}
