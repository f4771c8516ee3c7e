package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.dns2.BaseListenerPresenter;

public final class TextFieldPresenter extends BaseListenerPresenter implements SubjectSource
{
    /**
     * Passes host and viewGetter to BaseListenerPresenter unchanged.
     */
    public TextFieldPresenter(LifecycleHost host, Function viewGetter) {super(host, viewGetter);}

    /** The checkbox changes, under the name the screens read (the base's listeners stream). */
    public final app.streams.Stream2 clicks = listeners;

    /** Bound as an event source, the values it is set to (the side menu binds its drawer state so). */
    @Override
    public app.streams.Stream2 subject() {
        app.streams.Stream2 values = new app.streams.Stream2();
        listeners.c(new observers.CallbackObserver((z50.f_2) v -> values.onNext(((java.util.Optional) v).orElse(null)), b60.f_2.e));
        return values;
    }
}
