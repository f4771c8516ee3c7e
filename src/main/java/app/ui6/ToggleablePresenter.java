/*
 * Presenter with one toggle property whose values go to an ActionDispatcher. The property's
 * listener makes ObservableProperty.setValue, on each real change, clear flag on the
 * ToggleablePresenter held as the listener's callback argument.
 */
package app.ui6;

import java.util.function.Function;

import fw.ActionDispatcher;
import app.sync2.CallbackDispatcher;

import session.BaseSessionHost;

public final class ToggleablePresenter extends BindablePresenter
{
    // Cleared by the toggle property whenever its value changes
    public boolean flag;

    public final ObservableProperty toggleProperty = createProperty(new ActionDispatcher(this, 13));

    public ToggleablePresenter(BaseSessionHost host, Function viewGetter) {
        super(host, viewGetter);

        toggleProperty.listener = new CallbackDispatcher(this, 11);
    }
}
