/*
 * Presenter for a formatted-text view that exposes subject as its stream. On bind the superclass
 * binds first, and Logger2.setListener then attaches a ListenerAdapter to the binder's view. On
 * unbind the listener is replaced with null before the superclass unbinds.
 */
package app.ui6;

import app.common.ListenerAdapter;
import app.dns2.PresenterBase;
import app.places.PlacesScreen;
import logging.Logger2;
import app.elvozo.ValueMapper;
import app.streams.Stream2;
import app.ui.binding.FormattedTextBinder;
import app.ui.binding.ViewBinder;

public final class WebPresenter extends PresenterBase implements SubjectSource
{
    public final ListenerAdapter listener;
    public final Stream2 subject = new Stream2();

    public WebPresenter(PlacesScreen screen, ValueMapper viewGetter) {
        super(screen, viewGetter);
        listener = new ListenerAdapter(this, 15);
    }

    @Override
    public final void onBind2(Object o)
    {
        ViewBinder binder = (FormattedTextBinder) o;
        super.onBind2(binder);

        Logger2.setListener(binder.view, listener);
    }

    @Override
    public final void onUnbind2(Object o)
    {
        ViewBinder binder = (FormattedTextBinder) o;
        Logger2.setListener(binder.view, null);
        super.onUnbind2(binder);
    }

    @Override
    public Stream2 subject() {
        return this.subject;
    }
}
