/*
 * Wraps text obtained from a supplier into a ConfigTable and pushes it into an observable property
 * made by the inherited createProperty. Anything observing valueProperty therefore sees each
 * submitted value as one update.
 */
package app.dns2;

import java.util.function.Supplier;

import fw.ActionDispatcher;
import app.network3.DelegateAdapter;
import app.ui6.ObservableProperty;
import mapping.StateMapper;
import session.BaseSessionHost;

public final class AmountInputPresenter extends ControllerHost {
    public final ObservableProperty<ConfigTable> valueProperty;


    /**
     * The supplier must yield a non-null String, because its hashCode is stored in the ConfigTable
     * next to the text, flag and number.
     */
    public final void submitValue(final Supplier supplier, final boolean flag, final long number) {
        final String text = (String) supplier.get();
        final int hashCode = text.hashCode();
        final ConfigTable configTable = new ConfigTable(text, hashCode, flag, number);
        this.valueProperty.update(configTable);
    }

    public AmountInputPresenter(final BaseSessionHost baseSessionHost, final java.util.function.Function stateMapper, final DelegateAdapter delegateAdapter) {
        super(baseSessionHost, stateMapper, delegateAdapter);
        this.valueProperty = (ObservableProperty<ConfigTable>)createProperty(new ActionDispatcher(this, 12));
    }
}
