package app.places;

import app.presenter.ItemListPresenter;
import app.ui6.BindablePresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;

/**
 * Holds the presenters of the saved places screen: the add button (the toolbar's is inherited), title, the place list,
 * the empty-list view and the screen's toasts. Every presenter field is null until the screen sets it.
 */
public final class PlacesViewState extends app.binding.SavedPlacesBinding {
    /** The toolbar's right button adds a place. */
    public SimplePresenter addButton = new SimplePresenter(this, new session.ToolbarViews(1));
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
