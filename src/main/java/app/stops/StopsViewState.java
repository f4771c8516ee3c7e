package app.stops;

import app.presenter.ItemListPresenter;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import session.BaseSessionHost;

/**
 * Holds the presenters of the stops screen: back, add and done buttons, the stop list and the
 * empty-list text. Every field is null until the screen sets it.
 */
public final class StopsViewState extends app.binding.ScreenBindings {
    public SimplePresenter backView;
    public SimplePresenter addView;
    public SimplePresenter doneView;
    public ItemListPresenter stopsPresenter;
    public SimpleTextPresenter emptyView;

    public StopsViewState(ListenerRegistry registry) {
        super(registry);
    }
}
