package app.places;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.customer.ui.MainInfoCardBinder;
import app.streams.Stream2;
import app.ui6.BindablePresenter;
import app.ui6.SubjectSource;
import app.ui6.ValuePresenter;

/**
 * The places screen's top-up tab: a label, an icon and an action button, shown or hidden as one;
 * its taps are the screen's top-up events. The parts are the text, icon and hint of the main screen's info card.
 */
public final class TopUpTabPresenter extends BindablePresenter implements SubjectSource {
    public final Stream2 clicks = new Stream2();
    public final ValuePresenter label;
    public final ValuePresenter icon;
    public final ValuePresenter actionButton;

    public TopUpTabPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
        label = new ValuePresenter(host, viewGetter.andThen(card -> ((MainInfoCardBinder) card).textView));
        icon = new ValuePresenter(host, viewGetter.andThen(card -> ((MainInfoCardBinder) card).iconView));
        actionButton = new ValuePresenter(host, viewGetter.andThen(card -> ((MainInfoCardBinder) card).hintView));
        // Hidden until a debt or a warning is shown on it.
        setTitle(false);
    }

    @Override
    public Stream2 subject() {
        return clicks;
    }
}
