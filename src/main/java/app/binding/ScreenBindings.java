package app.binding;

import app.ui6.ListenerRegistry;
import session.BaseSessionHost;

/**
 * The stops screen's model (app.stops.StopsViewState) as its presenter first sets it up: the header,
 * subtitle and footer texts, and the binder of the stops list's rows.
 */
public abstract class ScreenBindings extends BaseSessionHost {
    /** A view showing a text that can be replaced. */
    public interface TextSlot {
        void update(CharSequence text);
    }

    /** The list's formatter, which fills its item views with the binder given. */
    public interface Formatter {
        void setFactory(Object factory);
    }

    /** The texts, as last set. */
    public CharSequence headerText;
    public CharSequence subtitleText;
    public CharSequence footerText;
    public final TextSlot header = text -> headerText = text;
    public final TextSlot subtitle = text -> subtitleText = text;
    public final TextSlot footer = text -> footerText = text;
    /** Sets the binder that fills each row of the stops list. */
    public final Formatter formatter = factory -> ((app.stops.StopsViewState) this).stopsPresenter.setHandler((util.compare.Dispatcher) factory);

    protected ScreenBindings(ListenerRegistry registry) {
        super(registry);
    }
}
