package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

/**
 * Presenter of an on/off switch of a settings screen.
 */
public final class SwitchPresenter extends BindablePresenter {
    public SwitchPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }
}
