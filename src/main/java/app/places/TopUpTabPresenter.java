package app.places;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.dns2.SelectingFunction;
import app.streams.Stream2;
import app.ui6.BindablePresenter;
import app.ui6.SubjectSource;
import app.ui6.ValuePresenter;

/**
 * The places screen's top-up tab: a label, an icon and an action button, shown or hidden as one;
 * its taps are the screen's top-up events. The parts are views 0, 1 and 2 of the tab's view.
 */
public final class TopUpTabPresenter extends BindablePresenter implements SubjectSource {
    public final Stream2 clicks = new Stream2();
    public final ValuePresenter label;
    public final ValuePresenter icon;
    public final ValuePresenter actionButton;

    public TopUpTabPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
        label = new ValuePresenter(host, new SelectingFunction(0, viewGetter));
        icon = new ValuePresenter(host, new SelectingFunction(1, viewGetter));
        actionButton = new ValuePresenter(host, new SelectingFunction(2, viewGetter));
    }

    @Override
    public Stream2 subject() {
        return clicks;
    }
}
