package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

public final class SelectPresenter extends app.dns2.ReceiverPresenter
{
    /**
     * Passes host and viewGetter to ReceiverPresenter unchanged.
     */
    public SelectPresenter( LifecycleHost host, Function viewGetter ) {
        super( host, viewGetter );
    }

    /** Shows the item (an icon): the same as setItems, under the name the trip total screen calls. */
    public final void setValue(Object item) {
        setItems(item);
    }
}
