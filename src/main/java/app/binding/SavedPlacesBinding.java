package app.binding;

import app.ui6.ListenerRegistry;
import session.BaseSessionHost;
import session.NavigationPresenter;

/**
 * The saved places screen's model (app.places.PlacesViewState) as its presenter first sets it up:
 * the toolbar, the empty list's header and subtitle texts, and the binder of the list's rows.
 */
public abstract class SavedPlacesBinding extends BaseSessionHost {
    /** A view showing a text. */
    public interface TextView {
        void setText(CharSequence text);
    }

    /** The places list, as its row binder is set. */
    public interface Button {
        void setOnClick(util.compare.Dispatcher rowBinder);
    }

    /** The toolbar's navigation button (its icon and the screen title); its presses close the screen. */
    public final NavigationPresenter toolbar = navigator;
    /** The empty list's header and subtitle, as last set. */
    public CharSequence header;
    public CharSequence subtitle;
    public final TextView headerText = text -> header = text;
    public final TextView subtitleText = text -> subtitle = text;
    /** Sets the binder that fills each row of the places list (app.places.PlacesViewState). */
    public final Button actionButton = binder -> ((app.places.PlacesViewState) this).placesList.setHandler(binder);

    protected SavedPlacesBinding(ListenerRegistry registry) {
        super(registry);
    }
}
