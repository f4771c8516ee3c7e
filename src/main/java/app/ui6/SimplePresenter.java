package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.dns2.ViewBinder;

public final class SimplePresenter extends ViewBinder
{
    /**
     * Passes host and viewGetter to ViewBinder unchanged.
     */
    // The button's text, pushed to the view through ViewUpdater 4, as TextPresenter does.
    public final ObservableProperty textProperty = createProperty(new app.dns2.ViewUpdater(4));

    public SimplePresenter( LifecycleHost host, Function viewGetter ) {super(host, viewGetter);}

    public final void setText(String text) {
        textProperty.update(text);
    }

    /** Same as setText. */
    public final void setValue(String text) {
        setText(text);
    }

    /** Same as setText, under the names the preorder screen calls. */
    public final void set(String text) {
        setText(text);
    }

    public final void setItems(String text) {
        setText(text);
    }
}
