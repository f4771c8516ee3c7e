/*
 * Presenter base that takes as its view the object the registry hands to onBind, with no lookup
 * step. It registers itself with the registry at construction and gives onBind2 the stored view.
 * onUnbind gives onUnbind2 the stored view, not its argument, then clears the field.
 */
package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.common.DataType;
import app.mapper2.ValueMapper;
import app.util3.CollectionUtils;

// Presenter bound directly to the view handed over by the registry
public abstract class BaseBindablePresenter extends LifecycleHost implements ViewLifecycle
{
    public final ValueMapper cache;
    public       Object view;

    public BaseBindablePresenter(ListenerRegistry registry) {
        super(9, false);
        cache = new ValueMapper(20);
        // Synchronize views lifecycle with host screen
        registry.addListener(this);
    }

    /**
     * Each call builds a new EditablePresenter hosted by this presenter, with no initial text.
     */
    public final EditablePresenter createProperty(Function viewGetter) {
        return new EditablePresenter(this, viewGetter, null);
    }

    @Override
    public final void onUnbind(Object o) {
        this.onUnbind2(this.view);
        this.view = null;
    }

    @Override
    public final void onBind(Object o) {
        this.view = o;
        // The view is stored before the check, so a null bind leaves it null and throws before
        // onBind2 runs.
        if (o == null) throw new RuntimeException(DataType.concat("Failed to get view for ", CollectionUtils.describe(this)));
        this.onBind2(o);
    }
}
