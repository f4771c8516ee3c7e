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
}
