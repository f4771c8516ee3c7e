/*
 * Serves an OrderDetailsPresenter's place search as both a mapper and a consumer, with the branch
 * chosen by caseIndex. Typed text is mapped to a search Single, and progress and hint intents
 * bracket that search. A chosen hint is resolved into a place, with index 4 reporting failures,
 * and a picked Waypoint is stored in actionRequest before finish2 is called. Index 2 stores the
 * list that index 6 reads by position, so that list must be set before an ActionPayload arrives.
 */
package app.presenters;

import java.util.List;

import action.ActionPayload;
import app.eta.state.EtaStateFunctions;
import functions.ValueConsumer;
import app.functional.ValueMapper;
import app.geo.GeoCallbackDispatcher;
import app.places.suggest.HintSuggestion;
import app.message.Waypoint;
import maybe.ObservableMap;
import conversions.SingleToObservable;
import navigation.ObservableFactory;
import reactive.Observable;
import reactive.Single;
import app.data2.MultiTypeCallback;
import single.ObservableFilter;
import k60.e_2;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.FadeSlideFactory;
import app.dispatch9.TransitionHost;
import app.ui.model.PlaceSearchCommand;
import app.ui.model.PlaceSearchError;

public final class OrderDetailsCallback implements ValueMapper, ValueConsumer
{
    /* Instances */
    public final int caseIndex;
    public final OrderDetailsPresenter owner;

    /* Construction */
    public OrderDetailsCallback(OrderDetailsPresenter owner, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    public Object apply(Object object)
    {
        switch (caseIndex)
        {
            case 0:
            {
                String text = (String)object;
                
                OrderDetailsPresenter outerInstance = owner;

                // search gets the constant 1 and the raw text, and its result is filtered through
                // a GeoCallbackDispatcher(22) before conversion.
                Single observable = outerInstance.orderViewModel.search(1, text);
                GeoCallbackDispatcher mapper = new GeoCallbackDispatcher(22);

                return com.bumptech.glide.d_2.q(new ObservableFilter(observable, mapper, 1)).m();
            }
            case 6:
            {
                ActionPayload action = (ActionPayload)object;
                // The payload holds an Integer position into the list stored by consumer index 2.
                // A null list or an out-of-range position throws.
                return owner.items.get(((Integer)action.value).intValue());
            }
            case 7:
            {
                HintSuggestion hint = (HintSuggestion)object;
                
                OrderDetailsPresenter outerInstance = owner;

                Single observable = outerInstance.orderViewModel.resolve(hint.getLabel());
                MultiTypeCallback callback = new MultiTypeCallback(outerInstance, hint);

                observable = com.bumptech.glide.d_2.q(new ObservableFilter(observable, callback, 1));
                // This is a new instance with index 4, whose accept branch emits SHOW_ERROR with
                // UNRECOGNIZED_PLACE when it receives a Throwable.
                OrderDetailsCallback errorHandler = new OrderDetailsCallback(outerInstance, 4);

                observable = com.bumptech.glide.d_2.q(new e_2(observable, errorHandler, 1));
                return com.bumptech.glide.d_2.o(new SingleToObservable(observable, 1));
            }
            default:
            {
                // Any mapper index other than 0, 6 and 7 lands here and must receive a Waypoint.
                Waypoint point = (Waypoint)object;
                
                OrderDetailsPresenter outerInstance = owner;
                TransitionHost manager = outerInstance.screenNavigator;

                FadeSlideFactory factory = new FadeSlideFactory(manager, point, 1);
                // Opens another screen for a result through the host's factory, with a
                // FadeSlideFactory carrying this point. The result is then mapped with
                // EtaStateFunctions(16).
                Observable observable = ((ObservableFactory) manager.factory).openForResult(outerInstance, factory, 
                    new CustomerScreenNavigator(manager, 9));
                
                return com.bumptech.glide.d_2.o(new ObservableMap(observable, new 
                    EtaStateFunctions(16), 0));
            }
        }
    }

    @Override
    public void accept(Object object)
    {
        switch (caseIndex)
        {
            case 1:
            {
                List<HintSuggestion> hints = (List)object;
                
                OrderDetailsPresenter outerInstance = owner;
                // Index 1 receives the hint list only to switch progress off; index 3 is the
                // branch that shows the hints.
                outerInstance.emitIntentWithData(PlaceSearchCommand.SHOW_PROGRESS, Boolean.valueOf(false));
                return;
            }
            case 2:
            {
                OrderDetailsPresenter outerInstance = owner;
                outerInstance.items = (List)object;
                return;
            }
            case 3:
            {
                List<HintSuggestion> hints = (List)object;
                OrderDetailsPresenter outerInstance = owner;

                outerInstance.emitIntentWithData(PlaceSearchCommand.SHOW_HINTS, hints);
                return;
            }
            case 4:
            {
                Throwable err = (Throwable)object;
                
                OrderDetailsPresenter outerInstance = owner;
                outerInstance.emitIntentWithData(PlaceSearchCommand.SHOW_ERROR, PlaceSearchError.UNRECOGNIZED_PLACE);
                return;
            }
            case 5:
            {
                Waypoint point = (Waypoint)object;
                OrderDetailsCallback outerInstance = this;

                OrderDetailsPresenter presenter = outerInstance.owner;
                // Indices 5 and 9 store the Waypoint before calling finish2, so actionRequest is
                // already set when finish2 runs.
                presenter.actionRequest = point;
                presenter.finish2();
                return;
            }
            case 9:
            {
                Waypoint point = (Waypoint)object;

                OrderDetailsPresenter presenter = owner;
                presenter.actionRequest = point;
                presenter.finish2();
                return;
            }
            default:
            {
                // Any consumer index other than 1 to 5 and 9 lands here. It must receive a String
                // and switches progress on.
                String text = (String)object;
                
                OrderDetailsPresenter outerInstance = owner;
                outerInstance.emitIntentWithData(PlaceSearchCommand.SHOW_PROGRESS, Boolean.valueOf(true));
                return;
            }
        }
    }
}
