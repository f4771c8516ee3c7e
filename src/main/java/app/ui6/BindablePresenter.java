package app.ui6;

import java.util.function.BiConsumer;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.bindings.IndexedConsumer;
import app.common.DataType;
import app.util3.CollectionUtils;

// Presenter bound to the view that its function resolves from the host's view
public class BindablePresenter extends LifecycleHost implements ViewLifecycle {
    public final LifecycleHost   host;
    public final Function        viewGetter;
    public       Object          view;

    public final ObservableProperty titleProperty;
    public final ObservableProperty enabledProperty;
    public final ObservableProperty subtitleProperty;
    // Loading and active start as false.
    public final ObservableProperty loading;
    public final ObservableProperty activeProperty;
    /** Turns the view on or off (its enabled property). */
    public final java.util.function.Consumer<Boolean> toggle = enabled -> setEnabled(Boolean.TRUE.equals(enabled));

    /**
     * Registers with the host before creating its properties. Each property registers with this
     * presenter, so it follows this presenter's bind and unbind.
     */
    public BindablePresenter(LifecycleHost host, Function viewGetter) {
        super(9, false);
        this.host = host;
        this.viewGetter = viewGetter;

        // Synchronize views lifecycle with host screen
        host.addListener(this);

        titleProperty = new ObservableProperty( this, true, new IndexedConsumer(20));

        enabledProperty = new ObservableProperty( this, true, new IndexedConsumer(21));

        // Subtitle starts as null, while title and enabled start as true.
        subtitleProperty = createProperty(new IndexedConsumer(22));
        loading = new ObservableProperty(this, false, new IndexedConsumer(30));
        activeProperty = new ObservableProperty(this, false, new IndexedConsumer(31));
    }

    public final ObservableProperty createProperty(BiConsumer consumer) {
        return new ObservableProperty(this, null, consumer);
    }

    @Override
    public final void onUnbind(Object o) {
        // detachView (onUnbind2 unless a presenter adds to it) gets the view stored at bind time,
        // not the argument, and the field is cleared only after it returns.
        this.detachView(view);
        view = null;
    }

    @Override
    public final void onBind(Object o) {
        Object found = viewGetter.apply(o);
        // The view is stored before the null check. A failed lookup leaves it null and throws
        // before attachView (onBind2, and what a presenter adds to it, such as its listener) runs.
        view = found;
        if (found == null) throw new RuntimeException(DataType.concat("Failed to get view for ", CollectionUtils.describe(this)));
        this.attachView(found);
    }

    public final void setEnabled(boolean enabled) {
        enabledProperty.update(enabled);
    }
    public final void setTitle(boolean enabled) {
        titleProperty.update(enabled);
    }
    public final void setSubtitle(String subtitle) {
        subtitleProperty.update(subtitle);
    }
    /** Shows or hides the view: the property setTitle sets (IndexedConsumer 20 sets visibility). */
    public void setVisible(boolean visible) {
        titleProperty.update(visible);
    }
}
