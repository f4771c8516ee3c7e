/*
 * Connects the bound view's result callback to subject, and delivers an image source chosen while
 * no view was bound. It registers with the session at construction. onBind stores the view, hooks
 * its results into subject and hands over any pending imageSource once. onUnbind only forgets the
 * current source.
 */
package app.ui6;

import app.common.DataType;
import app.controller.ImageSource;
import app.controller.ImageSourceListener;
import app.screens.ConsumerAdapter;
import app.streams.Stream2;
import app.ui.taxi.ScreenStateMapper;
import app.ui.taxi.TaxiPresenter;
import app.ui.taxi.TaxiView;
import app.util3.CollectionUtils;

public final class ImageSourcePresenter implements ViewLifecycle
{
    public final Stream2 subject = new Stream2();
    public final ScreenStateMapper loader;
    public       ImageSourceListener currentSource;
    public       ImageSource imageSource;

    public ImageSourcePresenter( session.ExtendedSession presenter, ScreenStateMapper loader ) {
        this.loader = loader;

        // Synchronize views lifecycle with host screen
        presenter.addListener(this);
    }

    @Override
    public final void onUnbind(Object view) {
        this.currentSource = null;
    }

    @Override
    public final void onBind(Object view) {
        // Casting null succeeds, so a null view reaches the check below and the exception
        // describes null.
        ImageSourceListener source = (TaxiView) view;
        this.currentSource = source;
        if (source == null) {
            throw new RuntimeException(DataType.concat("Failed to get image source for ", CollectionUtils.describe(view)));
        }
        // Each bind registers a new adapter that forwards results into subject.
        source.onResult(new ConsumerAdapter(subject, 1)::accept);

        // Deliver a selection made while no source was bound
        ImageSource pending = this.imageSource;
        if (pending != null) {
            currentSource.onSourceSelected(pending);
            // Cleared after delivery, so a pending source reaches at most one bound view.
            this.imageSource = null;
        }
    }
}
