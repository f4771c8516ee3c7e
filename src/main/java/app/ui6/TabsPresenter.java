/*
 * Presenter for a TabsView that also builds three child presenters for parts of the same view.
 * Each child gets the host and a getter that runs this presenter's viewGetter, takes the view's
 * parts and selects index 0, 1 or 2. On bind the superclass runs first and the tab listener is
 * then set; unbind clears the listener before the superclass unbinds.
 */
package app.ui6;

import java.util.function.Function;

import app.common.ListenerAdapter;
import app.dns2.ReceiverPresenter;
import app.dns2.SelectingFunction;
import app.streams.Stream2;
import app.views.TabsView;

import session.BaseSessionHost;

public final class TabsPresenter extends BindablePresenter implements SubjectSource
{
    public final ListenerAdapter tabListener;
    public final Stream2 selectedSubject = new Stream2();
    public final ReceiverPresenter pagerPresenter;
    public final app.dns2.SimplePresenter leftPresenter;
    public final app.dns2.SimplePresenter rightPresenter;

    public TabsPresenter( BaseSessionHost host, Function viewGetter ) {
        super( host, viewGetter );

        tabListener = new ListenerAdapter(this, 13);
        // The three child presenters share the host and viewGetter. They pick parts 0, 1 and 2 of
        // the view through SelectingFunction.
        // The parts are the view's (TabsView.parts: its image, title and message, a Triple).
        Function parts = viewGetter.andThen(view -> ((TabsView) view).parts());
        // Each child's getter runs viewGetter again through andThen before it selects its part.
        pagerPresenter = new ReceiverPresenter( host, new SelectingFunction( 0, parts ) );
        leftPresenter = new app.dns2.SimplePresenter( host, new SelectingFunction( 1, parts ) );
        rightPresenter = new app.dns2.SimplePresenter( host, new SelectingFunction( 2, parts ) );
    }

    @Override
    public final void onBind2(Object o) {
        TabsView tabsView = (TabsView) o;
        super.onBind2(tabsView);

        tabsView.setListener(tabListener);
    }

    @Override
    public final void onUnbind2(Object o) {
        TabsView tabsView = (TabsView) o;

        tabsView.setListener(null);

        super.onUnbind2(tabsView);
    }

    @Override
    public Stream2 subject() {
        return this.selectedSubject;
    }
}
