/*
 * Presenter with two view properties: a count that starts as a pair of 0L values and a limit that
 * starts at 5, each handed to the view by its own ViewUpdater.
 */
package app.ui6;

import java.util.function.Function;

import app.dns2.BaseListenerPresenter;
import app.dns2.ViewUpdater;
import app.util3.MapEntry;

import session.BaseSessionHost;

public final class CounterPresenter extends BaseListenerPresenter
{
    public final ObservableProperty countProperty;
    public final ObservableProperty limitProperty;

    public CounterPresenter( BaseSessionHost host, Function viewGetter ) {
        super( host, viewGetter );
        countProperty = new ObservableProperty(this, new MapEntry(0L, 0L), new ViewUpdater(16));
        limitProperty = new ObservableProperty(this, 5,   new ViewUpdater(17));
    }
}
