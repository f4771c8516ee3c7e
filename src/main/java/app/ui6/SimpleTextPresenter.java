package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

public final class SimpleTextPresenter extends app.dns2.SimplePresenter
{
    /**
     * Passes host and viewGetter to SimplePresenter unchanged.
     */

    public SimpleTextPresenter( LifecycleHost host, Function viewGetter ) {super( host, viewGetter );}

    // The label's text is its item: the view (a ValueView such as a TextViewBinder) takes it as its value.
    public final void setText(String text) {
        setItems(text);
    }

    /** Same as setText. */
    public final void set(String text) {
        setText(text);
    }

    /** Same as setText, under the name the trip total screen calls. */
    public final void setValue(String text) {
        setText(text);
    }
}
