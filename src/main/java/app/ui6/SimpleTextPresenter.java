package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

public final class SimpleTextPresenter extends app.dns2.SimplePresenter
{
    /**
     * Passes host and viewGetter to SimplePresenter unchanged.
     */
    // The label's text, pushed to the view through ViewUpdater 4, as TextPresenter does.
    public final ObservableProperty textProperty = createProperty(new app.dns2.ViewUpdater(4));

    public SimpleTextPresenter( LifecycleHost host, Function viewGetter ) {super( host, viewGetter );}

    public final void setText(String text) {
        textProperty.update(text);
    }

    /** Same as setText. */
    public final void set(String text) {
        setText(text);
    }
}
