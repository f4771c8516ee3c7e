/*
 * Serves three filter screens chosen by constructor. Mode 0 has the home screen as root and routes
 * a dialog. Mode 1 closes on BackAction.EXIT. Mode 2 is a checklist of every FilterCategory, whose
 * chosen categories are published to a StateHolder. The mode reaches bindDetails through the
 * static building field, set as the super() argument, so the view is built before the constructor
 * body runs. data and items are reused per mode: in mode 0 they hold the dialog factory and the
 * TransitionHost, in mode 2 the StateHolder and the FilterOption list. Mode 2 edits that list in
 * place and re-emits it with SHOW_OPTIONS.
 */
package app.presenters;

import app.about.AboutBinding;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.api.FilterCategory;
import platform.AppInfoProvider;
import app.checks.Checks;
import app.consumers.PresenterConsumer;
import app.di.AppComponent2;
import app.dialogs.DialogBuilder;
import app.dialogs.DialogResultHandler;
import app.dispatch9.TransitionHost;
import app.dispatch2.TaskDispatcher;
import x50.Disposable;
import app.errors.ErrorConsumer;
import app.event.BackAction;
import app.event.EnumObjectEvent15;
import app.event.EnumObjectEvent21;
import app.event.EnumObjectEvent31;
import app.event.PromoListAction;
import app.event.SelectionAction;
import selection.SelectionState;
import observers.CallbackObserver;
import reactive.ActivityObservable;
import app.rx.RxSchedulers;
import app.orderstate.OrderScreen;
import app.settings.AboutSource;
import app.state.StateHolder;
import app.route.RouteInfo;
import app.subjects.ValueStore;
import subjects.ValueSubject;
import app.reactive.DisposableBag;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;
import app.ui.model.AboutCommand;
import app.ui.model.FilterCommand;
import app.ui.model.FilterOption;
import app.ui.model.FilterState;
import app.util.SubjectValues;
import app.checkout.screens.FlowHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FilterPresenter extends OrderScreen {
    public final int mode;
    /**
     * In mode 0 this is the dialog factory from bindDetails. In mode 2 it is the StateHolder that
     * receives the selected categories.
     */
    public Object data;
    /**
     * In mode 0 this is the TransitionHost. In mode 2 it is an ArrayList of FilterOption, one per
     * FilterCategory.
     */
    public Object items;

    /** The mode being built: bindDetails runs inside Controller's constructor, before mode is set (as DetailsPresenter does). */
    private static int building;

    /**
     * Evaluated as the super() argument, so building holds the mode before OrderScreen's
     * constructor calls bindDetails.
     */
    private static ComponentHolder building(ComponentHolder componentHolder, int mode) {
        building = mode;
        return componentHolder;
    }

    /**
     * Used for modes 0 and 1. Mode 2 comes from the StateHolder constructor, which also fills data
     * and items.
     */
    public FilterPresenter(ComponentHolder componentHolder, int i) {
        super(building(componentHolder, i));
        this.mode = i;
    }

    @Override
    public TransitionType getLayoutDirection() {
        switch (this.mode) {
            case 2:
                return TransitionType.FADE;
            default:
                return super.getLayoutDirection();
        }
    }

    @Override
    public final void onAction(ActionEvent actionEvent) {
        switch (this.mode) {
            case 0:
                switch (((PromoListAction) ((EnumObjectEvent15) actionEvent).type).ordinal()) {
                    case 0:
                        cancel();
                        break;
                    case 1:
                        // Mode 0 routes a dialog through the TransitionHost's factory and
                        // navigator, using DialogBuilder 14 and DialogResultHandler 6. The started
                        // request is kept in subscriptions.
                        TransitionHost transitionHost = (TransitionHost) this.items;
                        transitionHost.getClass();
                        Disposable[] subscriptionArray = {new app.routing.Router((navigation.ObservableFactory) transitionHost.factory, transitionHost.navigator).request(this, new DialogBuilder(transitionHost, 14), new DialogResultHandler(transitionHost, 6)).start()};
                        this.subscriptions.add(subscriptionArray);
                        break;
                }
                return;
            case 1:
                // Mode 1 reacts only to EXIT; every other BackAction is ignored.
                if (((EnumObjectEvent21) actionEvent).type == BackAction.EXIT) {
                    cancel();
                    return;
                }
                return;
            default:
                // Mode 2 lands here; items must be the FilterOption list built by the StateHolder
                // constructor.
                ArrayList arrayList = (ArrayList) this.items;
                EnumObjectEvent31 enumObjectEvent31 = (EnumObjectEvent31) actionEvent;
                switch (((SelectionAction) enumObjectEvent31.type).ordinal()) {
                    case 0:
                        cancel();
                        return;
                    case 1:
                        // Clears every option and re-emits the same list object, so the view
                        // redraws with nothing selected.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((FilterOption) it.next()).selected = false;
                        }
                        emitAction(new FilterState(FilterCommand.SHOW_OPTIONS, arrayList));
                        return;
                    case 2:
                        // Collects the selected categories in list order, which is FilterCategory
                        // declaration order. Example: with options A, B, C and A and C selected,
                        // [A, C] is published; with none selected, an empty list is published. The
                        // screen then closes.
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            FilterOption option = (FilterOption) it2.next();
                            if (option.selected) {
                                arrayList2.add(option.category);
                            }
                        }
                        ((StateHolder) this.data).publish(arrayList2);
                        cancel();
                        return;
                    case 3:
                        FilterCategory category = (FilterCategory) enumObjectEvent31.payload;
                        Iterator it3 = arrayList.iterator();
                        while (it3.hasNext()) {
                            FilterOption option2 = (FilterOption) it3.next();
                            // Flips each option whose category matches by identity. The list holds
                            // one option per enum value, so exactly one option flips.
                            if (option2.category == category) {
                                option2.selected ^= true;
                            }
                        }
                        emitAction(new FilterState(FilterCommand.SHOW_OPTIONS, arrayList));
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public final void subscribeToEvents() {
        int mode = this.mode;
        DisposableBag subscriptions = this.subscriptions;
        switch (mode) {
            case 0:
                super.subscribeToEvents();
                // Mode 0 passes each emission of M() on the dialog factory to PresenterConsumer 3.
                ActivityObservable observable = ((com.google.android.material.datepicker.i_2) this.data).M();
                PresenterConsumer consumer = new PresenterConsumer(this, 3);
                ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
                observable.getClass();
                CallbackObserver observer = new CallbackObserver(consumer, scheduler);
                observable.subscribe(observer);
                subscriptions.add(observer);
                return;
            default:
                super.subscribeToEvents();
                // Otherwise the StateHolder's current list is replayed item by item through
                // fromIterable, then valueSubject's later emissions follow, all into
                // PresenterConsumer 13.
                StateHolder stateHolder = (StateHolder) this.data;
                v60.b_2 valueSubject = stateHolder.valueSubject;
                List list = (List) SubjectValues.current(stateHolder);
                valueSubject.getClass();
                ActivityObservable observable3 = ActivityObservable.concat(ActivityObservable.fromIterable(list), valueSubject);
                PresenterConsumer consumer3 = new PresenterConsumer(this, 13);
                ErrorConsumer scheduler3 = RxSchedulers.ERROR_HANDLER;
                observable3.getClass();
                CallbackObserver observer3 = new CallbackObserver(consumer3, scheduler3);
                observable3.subscribe(observer3);
                subscriptions.add(observer3);
                return;
        }
    }

    @Override
    public final void bindDetails(AppComponent2 appComponent2) {
        // Switches on building because mode still holds its default 0 while OrderScreen's
        // constructor runs. Modes 1 and 2 both take the default branch.
        switch (building) {
            case 0:
                // Mode 0 keeps the home screen as root, the dialog factory in data and the
                // TransitionHost in items. Checks.require runs on the host before it is stored.
                this.rootPresenter = appComponent2.createHomeScreen();
                this.data = appComponent2.createDialogFactory();
                TransitionHost transitionHost = appComponent2.transitionModule.transitionHost();
                Checks.require(transitionHost);
                this.items = transitionHost;
                return;
            default:
                OrderRecord record2 = appComponent2.serviceComponent.getOrderRepository();
                Checks.require(record2);
                // Mode 2 only builds the view. data and items were already set by the StateHolder
                // constructor and must not be replaced here.
                // Its view is the taxi options screen's (FlowHandler 1): deselect all, done and the options list.
                FlowHandler flow = new FlowHandler(record2, 1);
                // The result of ensureModel is cast to SelectionState, whose title, subtitle and
                // action button are set here; the button is bound to TaskDispatcher 28.
                SelectionState filterBinding = (SelectionState) flow.ensureModel();
                filterBinding.summaryView.setItems(flow.texts().filterTitle());
                filterBinding.detailsView.setItems(flow.resources.strings().filterSubtitle());
                filterBinding.actionButton.bind(new TaskDispatcher(flow, 28));
                this.rootPresenter = flow;
                return;
        }
    }

    public FilterPresenter(ComponentHolder componentHolder, StateHolder stateHolder) {
        super(building(componentHolder, 2));
        this.mode = 2;
        this.data = stateHolder;
        // Built after super() returns, so bindDetails cannot see these options. There is one
        // FilterOption per FilterCategory, in declaration order, and the list is presized to the
        // value count. This is also the order of the categories published when the user taps done.
        FilterCategory[] values = FilterCategory.values();
        this.items = new ArrayList(values.length);
        for (FilterCategory category : values) {
            ((ArrayList) this.items).add(new FilterOption(category));
        }
    }
}
