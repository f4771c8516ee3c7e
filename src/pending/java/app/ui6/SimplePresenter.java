package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.dns2.ViewBinder;

public final class SimplePresenter extends ViewBinder
{
    /**
     * Passes host and viewGetter to ViewBinder unchanged.
     */
    public SimplePresenter( LifecycleHost host, Function viewGetter ) {super(host, viewGetter);}
}
