/*
 * Installs an ActionConsumer as listener on each Profile bound to this list presenter and clears
 * it again on unbind. It also exposes a Stream2 as the second subject required by
 * SecondSubjectSource. The ValueMapper built in the constructor is passed to the superclass.
 */
package app.dns2;

import java.util.function.Function;

import app.events2.ActionConsumer;
import app.presenter.PresenterHost;
import app.mapper2.ValueMapper;
import app.settings.Profile;
import app.streams.Stream2;
import app.ui6.SecondSubjectSource;

public abstract class BaseListenerPresenter extends ListPresenter implements SecondSubjectSource {
    public final Stream2 listeners;



    @Override
    public final void onUnbind2(final Object o) {
        ((Profile)o).setListener(null);
        // The profile's listener is cleared before the superclass unbind runs.
        super.onUnbind2(o);
    }

    @Override
    public final void onBind2(final Object o) {
        final Profile profile = (Profile)o;
        super.onBind2((Object)profile);
        // The listener is installed only after super.onBind2 has returned, so base binding is
        // complete before the profile can call back.
        profile.setListener(new ActionConsumer(this, 14));
    }

    public BaseListenerPresenter(final PresenterHost presenterHost, final Function function) {
        super(presenterHost, function, new ValueMapper(20));
        this.listeners = new Stream2();
    }

    @Override
    public final Stream2 secondSubject() {
        // Returns the same Stream2 instance on every call.
        return this.listeners;
    }
}
