/*
 * List presenter that holds the items and the row source for a ListScreen and asks the view to
 * refresh when either changes while bound. While unbound, new values are only stored. On bind the
 * item listener is set on the view before the superclass binds.
 */
package app.ui6;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.dns2.EchConfigAdapter;
import app.streams.Stream2;
import util.compare.Dispatcher;
import app.views.ListScreen;

public final class ListPresenterWithSource extends BindablePresenter
{
    public final EchConfigAdapter itemListener = new EchConfigAdapter(this, 7);

// Subjects
    public final Stream2 subject = new Stream2();

// List implementation
    public Dispatcher listSource;

    // Items
    public List items = new ArrayList();

    public ListPresenterWithSource(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    @Override
    public final void onBind2(Object view) {
        ListScreen         listView      = (ListScreen) view;

        // This is set before super.onBind2, unlike the other presenters here.
        listView.setItemListener(itemListener);

        super.onBind2(listView);
    }

    @Override
    public final void onUnbind2(Object view) {
        ListScreen listView = (ListScreen) view;
        super.onUnbind2(listView);
    }

    public final void setItems(List items) {
        // Both branches store the list, but only a bound view is refreshed; view is non-null only
        // between bind and unbind.
        if (this.view == null) {
            this.items = items;
        }
        else {
            this.items = items;

            ((ListScreen) view).refresh();
        }
    }

    public final void setSource(Dispatcher source) {
        this.listSource = source;

        if (view != null) ((ListScreen) this.view).refresh();
    }

    /** Fills each row with the binder: it becomes the list's source. */
    public final void register(binding.ItemBinder binder) {
        // Wraps binder.bind as a Dispatcher, so each call makes a new source and refreshes a bound
        // view.
        setSource(binder::bind);
    }

    /** Same as register, under the name the trip total screen calls. */
    public final void setMode(binding.ItemBinder binder) {
        register(binder);
    }
}
