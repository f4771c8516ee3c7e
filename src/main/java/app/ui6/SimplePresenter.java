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

    // The button's text is its item: the view (a Settings2 such as a TextWidget) takes it as its value.
    public final void setText(String text) {
        setItems((Object) text);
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
