package app.widgets;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;

/** The presenter of the trip screen's message button, bound to the view that viewGetter finds. */
public class MessageButtonPresenter extends BindablePresenter {
    public MessageButtonPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    // The button's icon and label, as last set.
    public Object icon;
    public String title;

    public void setText(Object icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
