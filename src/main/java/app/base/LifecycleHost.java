package app.base;

import app.presenter.PresenterHost;
import app.ui6.ListenerRegistry;
import app.ui6.ViewLifecycle;
import java.util.ArrayList;

/**
 * Base of view presenters: keeps the lifecycle listeners registered with it (child presenters
 * and properties) and passes its own bind and unbind on to them. A listener added while bound is
 * bound at once. As a PresenterHost, attachView and detachView are the same bind and unbind.
 */
public abstract class LifecycleHost implements ListenerRegistry, PresenterHost {
    public final int kind;
    public boolean bound;
    public final ArrayList<ViewLifecycle> listeners = new ArrayList<>();
    private Object boundView;

    public LifecycleHost(int kind, boolean bound) {
        this.kind = kind;
        this.bound = bound;
    }

    @Override
    public void addListener(ViewLifecycle listener) {
        listeners.add(listener);
        if (bound) listener.onBind(boundView);
    }

    /**
     * The overlays this group holds; one that is a ViewLifecycle follows the group's bind and unbind,
     * any other (the map fragment OverlayUpdateConsumer hands on) is the view the group binds to.
     */
    public final ArrayList<Object> overlays = new ArrayList<>();

    public void addOverlay(Object overlay) {
        overlays.add(overlay);
        if (overlay instanceof ViewLifecycle) addListener((ViewLifecycle) overlay);
        else if (overlay != boundView) attachView(overlay);
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        if (overlay instanceof ViewLifecycle && listeners.remove(overlay) && bound) {
            ((ViewLifecycle) overlay).onUnbind(boundView);
        } else if (!(overlay instanceof ViewLifecycle) && bound && overlay == boundView) {
            detachView(overlay);
        }
    }

    /** The view bound now, or null while unbound. */
    public Object getBoundView() {
        return boundView;
    }

    /** Binds every listener to the view, in the order they were added. */
    public void onBind2(Object view) {
        boundView = view;
        bound = true;
        for (int i = 0; i < listeners.size(); i++) listeners.get(i).onBind(view);
    }

    /** Unbinds every listener, last added first. */
    public void onUnbind2(Object view) {
        bound = false;
        boundView = null;
        for (int i = listeners.size() - 1; i >= 0; i--) listeners.get(i).onUnbind(view);
    }

    @Override
    public void attachView(Object view) {
        onBind2(view);
    }

    @Override
    public void detachView(Object view) {
        onUnbind2(view);
    }
}
