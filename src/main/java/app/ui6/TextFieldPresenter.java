package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.dns2.BaseListenerPresenter;

public final class TextFieldPresenter extends BaseListenerPresenter
{
    /**
     * Passes host and viewGetter to BaseListenerPresenter unchanged.
     */
    public TextFieldPresenter(LifecycleHost host, Function viewGetter) {super(host, viewGetter);}

    /** The checkbox changes, under the name the screens read (the base's listeners stream). */
    public final app.streams.Stream2 clicks = listeners;
}
