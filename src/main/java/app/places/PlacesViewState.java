package app.places;

import app.presenter.ItemListPresenter;
import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import session.BaseSessionHost;

/**
 * Holds the presenters of the saved places screen: toolbar and add button, title, the place list,
 * the empty-list view and the screen's toasts. Every presenter field is null until the screen sets it.
 */
public final class PlacesViewState extends BaseSessionHost {
    public SimplePresenter toolbar;
    public SimplePresenter addButton;
    public SimpleTextPresenter titleView;
    public ItemListPresenter placesList;
    public BindablePresenter emptyView;
    public final Toasts toasts = new Toasts();

    public PlacesViewState(ListenerRegistry registry) {
        super(registry);
    }

    /** The toast the screen shows now: what makes it, the flag it was shown with and for how long. */
    public static final class Toasts {
        public Object factory;
        public boolean flag;
        public long durationMs;

        public void show(Object factory, boolean flag, long durationMs) {
            this.factory = factory;
            this.flag = flag;
            this.durationMs = durationMs;
        }
    }
}
