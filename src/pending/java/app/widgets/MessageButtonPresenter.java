package app.widgets;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;

/** The presenter of the trip screen's message button, bound to the view that viewGetter finds. */
public class MessageButtonPresenter extends BindablePresenter {
    public MessageButtonPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }
}
