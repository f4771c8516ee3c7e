/*
 * Image-view presenter built on the dns2 ListPresenter. setValue wraps a non-null image in an
 * ImageValue and pushes it through itemsProperty, and scrollSubject is the SubjectSource stream.
 * On bind the superclass binds first and the view then gets a ListenerAdapter; on unbind the
 * listener is cleared first.
 */
package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.common.ListenerAdapter;
import app.dns2.ViewUpdater;
import mapping.StateMapper;
import app.streams.Stream2;
import app.views.MainThreadExecutor;

public final class ListPresenter extends app.dns2.ListPresenter implements SubjectSource
{
    public final ObservableProperty itemsProperty = createProperty(new ViewUpdater(5));

// Subjects
    public final Stream2 scrollSubject = new Stream2();

    public ListPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter, new StateMapper(4));
    }

    @Override
    public final void onBind2(Object view) {
        MainThreadExecutor mainThreadExecutor = (MainThreadExecutor) view;
        super.onBind2(mainThreadExecutor);

        mainThreadExecutor.setListener(new ListenerAdapter(this, 12));
    }

    @Override
    public final void onUnbind2(Object view) {
        MainThreadExecutor mainThreadExecutor = (MainThreadExecutor) view;
        // Clear callback
        mainThreadExecutor.setListener(null);

        super.onUnbind2(mainThreadExecutor);
    }

    /** Shows the given image (an avatar key or bytes) as the view's image source; null clears it. */
    public final void setValue(Object image) {
        // A null image passes through unwrapped. Each non-null call builds a new wrapper, which
        // Objects.equals compares with the held one.
        itemsProperty.update(image == null ? null : new images.ImageValue<>(image));
    }

    @Override
    public Stream2 subject() {
        return this.scrollSubject;
    }
}
