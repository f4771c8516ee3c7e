package app.dns2;

import java.util.function.Supplier;

import fw.ActionDispatcher;
import menu.item.MenuItem2;
import app.model.Entry;
import app.network3.DelegateAdapter;
import app.ui6.ObservableProperty;
import mapping.StateMapper;
import session.BaseSessionHost;

public final class SearchPresenter extends ControllerHost {
    public final ObservableProperty<LongExtractor> queryProperty;


    /**
     * Rebuilds the query from its bar's id with null as the second argument (no text: the bar is
     * dismissed). Does nothing when no query is set.
     */
    public final void clearQuery() {
        final LongExtractor longExtractor = this.queryProperty.value;
        if (longExtractor != null) {
            this.queryProperty.update(new LongExtractor(longExtractor.index, null));
        }
    }

    /**
     * Without an id, the text's hashCode is used, and a null text then throws
     * NullPointerException.
     */
    public final void setQuery(final Supplier supplier, final Integer id) {
        final String s = (String) supplier.get();
        int intValue;
        if (id == null) {
            intValue = s.hashCode();
        }
        else {
            intValue = id;
        }
        final LongExtractor longExtractor = new LongExtractor(intValue, s);
        this.queryProperty.update(longExtractor);
    }

    public SearchPresenter(final BaseSessionHost baseSessionHost, final java.util.function.Function stateMapper, final DelegateAdapter delegateAdapter) {
        super(baseSessionHost, stateMapper, delegateAdapter);
        this.queryProperty = (ObservableProperty<LongExtractor>)createProperty(new ActionDispatcher(this, 14));
    }

    /**
     * The query is cleared only when its text is null. removeItem applies the same rule, so keep the
     * two in step.
     */
    @Override
    public final void detachView(final Object o) {
        super.releaseView((app.widgets.ClickableWidget) o);
        final ObservableProperty<LongExtractor> queryProperty = this.queryProperty;
        final LongExtractor longExtractor = queryProperty.value;
        if (longExtractor != null && longExtractor.text == null) {
            queryProperty.update(null);
        }
    }

    @Override
    public final void releaseView(final app.widgets.ClickableWidget entry) {
        super.releaseView(entry);
        final ObservableProperty<LongExtractor> queryProperty = this.queryProperty;
        final LongExtractor longExtractor = queryProperty.value;
        if (longExtractor != null && longExtractor.text == null) {
            queryProperty.update(null);
        }
    }
}
