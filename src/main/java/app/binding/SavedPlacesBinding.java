package app.binding;

import app.ui6.ListenerRegistry;
import session.BaseSessionHost;
import session.NavigationPresenter;

/**
 * The saved places screen's model (app.places.PlacesViewState) as its presenter first sets it up:
 * the toolbar, the empty list's header and subtitle texts, and the add button's click handler.
 */
public abstract class SavedPlacesBinding extends BaseSessionHost {
    /** A view showing a text. */
    public interface TextView {
        void setText(CharSequence text);
    }

    /** A view that runs a handler when clicked. */
    public interface Button {
        void setOnClick(Object handler);
    }

    /** The toolbar's navigation button (its icon and the screen title); its presses close the screen. */
    public final NavigationPresenter toolbar = navigator;
    /** The empty list's header and subtitle, as last set. */
    public CharSequence header;
    public CharSequence subtitle;
    public final TextView headerText = text -> header = text;
    public final TextView subtitleText = text -> subtitle = text;
    /** Run by the add button besides its ADD_PLACE action. */
    public Object onAdd;
    public final Button actionButton = handler -> onAdd = handler;

    protected SavedPlacesBinding(ListenerRegistry registry) {
        super(registry);
    }
}
