/*
 * Maps a list into a navigation stream for the main screen presenter. Kind 0 opens a screen for a
 * result through the transition host's factory and maps that result with CardResultMapper kind 10.
 * Any other kind hands the list to the host's observeItems. DeliveryEventHandler kinds 3 and 4
 * create these mappers for the payment flow.
 */
package app.presenters;

import java.util.List;
import java.util.function.Function;

public final class CardListMapper implements Function {
    public final int kind;
    public final MainScreenPresenter mainScreenPresenter;

    public CardListMapper(MainScreenPresenter mainScreenPresenter, int i) {
        this.kind = i;
        this.mainScreenPresenter = mainScreenPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast runs before the switch, so every kind needs a List or null.
        List list = (List) obj;
        switch (this.kind) {
            case 0:
                MainScreenPresenter mainScreenPresenter = this.mainScreenPresenter;
                app.dispatch9.TransitionHost transitionHost = mainScreenPresenter.transitions;
                app.dispatch9.SlideFadeFactory cardListIntent = new app.dispatch9.SlideFadeFactory(transitionHost, list, 4);
                app.dispatch9.ActivityNavigationConsumer transitionResult = new app.dispatch9.ActivityNavigationConsumer(transitionHost, 17);
                // The host's factory is cast to ObservableFactory; a factory of any other type
                // fails here. The list travels inside SlideFadeFactory kind 4, and
                // ActivityNavigationConsumer kind 17 receives the result.
                w50.g_2 result = ((navigation.ObservableFactory) transitionHost.factory).openForResult(mainScreenPresenter, cardListIntent, transitionResult);
                app.cardlist.CardResultMapper cardResultMapper = new app.cardlist.CardResultMapper(10);
                return com.bumptech.glide.d_2.o(new d60.b_2(result, cardResultMapper, 0));
            default:
                return this.mainScreenPresenter.transitions.observeItems(this.mainScreenPresenter, list);
        }
    }
}
