/*
 * Drives two order screens, picked by which constructor runs: mode 0 is a tips screen, and mode 1
 * is a pickup details form with a comment and a promo code. Each constructor passes its mode
 * through the static building field, so bindDetails can build the matching view while
 * OrderScreen's constructor runs. data then holds the TipsModel for mode 0 or the
 * CreateOrderStream for mode 1. subscribeToEvents wires the screen's inputs. onAction handles user
 * actions: it writes a tip back through the module graph, or it writes the comment and promo code
 * into the order stream before finishing.
 */
package app.presenters;

import app.action.ActionEvent;
import app.core.OrderRecord;
import app.checks.Checks;
import app.completion.CompletionHandler;
import app.consumers.PresenterConsumer;
import app.message.Address;
import app.message.Waypoint;
import app.details.DetailsBinding;
import app.di.AppComponent2;
import x50.Disposable;
import app.errors.ErrorConsumer;
import app.event.EnumObjectEvent12;
import app.event.EnumObjectEvent20;
import app.event.PickupDetailsAction;
import app.event.TipsAction;
import app.modules.ModuleHandle;
import observers.CallbackObserver;
import observers.CallbackObserver;
import app.operators.CompletableFromObservable;
import app.reactive.operators.MappedOperator;
import app.order3.CreateOrderStream;
import reactive.Completable;
import reactive.ActivityObservable;
import app.rx.RxSchedulers;
import app.orderstate.OrderScreen;
import app.store.Store;
import app.store.WaypointValue;
import app.route.RouteInfo;
import app.tasks.ComponentHolder;
import app.tasks.HolderMapper;
import app.tasks.TipUpdater;
import app.text.Geo;
import app.text.Texts;
import app.tips.TipsBinding;
import app.tipsactions.TipsClickHandler;
import app.transition.TransitionType;
import app.ui.model.DetailsCommand;
import app.ui.model.ServiceEvent;
import app.ui.model.StringPair;
import app.util.SubjectValues;
import app.validation.TipsModel;
import app.screen2.ScreenView;

import java.util.Objects;
import java.util.Optional;

public final class DetailsPresenter extends OrderScreen {
    /**
     * 0 selects the tips screen and 1 the pickup details screen; every switch on it is case 0 or
     * default.
     */
    public final int mode;
    /**
     * In mode 0 this is the TipsModel from createValidator, assigned inside bindDetails during
     * super(). In mode 1 it is the CreateOrderStream, assigned after super() returns. The field
     * has no initializer, so the value bindDetails stores during super() survives; an initializer
     * would overwrite it once super() returns.
     */
    public Object data;

    /** The mode being built: bindDetails runs inside Controller's constructor, before mode is set (as OnboardingPresenter does). */
    private static int building;

    /**
     * Runs as the super() argument, so building is set before OrderScreen's constructor, and so
     * before bindDetails reads it; the holder is returned unchanged.
     */
    private static ComponentHolder building(ComponentHolder componentHolder, int mode) {
        building = mode;
        return componentHolder;
    }

    public DetailsPresenter(ComponentHolder componentHolder) {
        super(building(componentHolder, 0));
        this.mode = 0;
    }

    public DetailsPresenter(ComponentHolder componentHolder, CreateOrderStream createOrderStream) {
        super(building(componentHolder, 1));
        this.mode = 1;
        this.data = createOrderStream;
    }

    @Override
    public final TransitionType getLayoutDirection() {
        // The tips screen fades in; the details form uses TO_BOTTOM.
        switch (this.mode) {
            case 0:
                return TransitionType.FADE;
            default:
                return TransitionType.TO_BOTTOM;
        }
    }

    @Override
    public final void onAction(ActionEvent actionEvent) {
        switch (this.mode) {
            case 0: {
                // In mode 0 the event must be an EnumObjectEvent20 whose type is a TipsAction; any
                // other class throws ClassCastException here.
                EnumObjectEvent20 enumObjectEvent20 = (EnumObjectEvent20) actionEvent;
                switch (((TipsAction) enumObjectEvent20.type).ordinal()) {
                    case 0:
                        finish2();
                        return;
                    case 1:
                        // The payload is the chosen tip as a Double; unboxing throws
                        // NullPointerException if it is null.
                        double doubleValue = ((Double) enumObjectEvent20.payload).doubleValue();
                        ComponentHolder componentHolder = ((TipsModel) this.data).holder;
                        // Chain: observe the tips source, map each value with HolderMapper 2, and
                        // turn the result into a Completable that applies TipUpdater with the
                        // chosen amount. It is then subscribed with CompletionHandler 8 for
                        // completion and the shared error handler for failures.
                        ActivityObservable observable = ((ModuleHandle) componentHolder.module).graph.state.tipsSource.observeTips();
                        HolderMapper mapper = new HolderMapper(componentHolder, 2);
                        // getClass() serves only as a null check: it throws NullPointerException
                        // if the reference is null.
                        observable.getClass();
                        ActivityObservable mapped = com.bumptech.glide.d_2.p(new MappedOperator(observable, mapper, 3));
                        TipUpdater updater = new TipUpdater(componentHolder, doubleValue);
                        mapped.getClass();
                        Completable completable = com.bumptech.glide.d_2.n(new CompletableFromObservable(mapped, updater));
                        CompletionHandler handler = new CompletionHandler(this, 8);
                        ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
                        completable.getClass();
                        CallbackObserver observer = new CallbackObserver(0, scheduler, handler);
                        completable.subscribe(observer);
                        // Adding the observer to subscriptions ties it to the presenter's other
                        // subscriptions rather than leaving it unreferenced.
                        Disposable[] subscriptionArray = {observer};
                        this.subscriptions.add(subscriptionArray);
                        return;
                    default:
                        return;
                }
            }
            default: {
                EnumObjectEvent12 enumObjectEvent12 = (EnumObjectEvent12) actionEvent;
                switch (((PickupDetailsAction) enumObjectEvent12.type).ordinal()) {
                    case 0:
                        finish2();
                        return;
                    case 1:
                        // The pair's first value is the pickup comment and its second the promo
                        // code, the same order that subscribeToEvents uses for
                        // SET_DEFAULT_DETAILS.
                        StringPair stringPair = (StringPair) enumObjectEvent12.payload;
                        CreateOrderStream createOrderStream = (CreateOrderStream) this.data;
                        // The raw second value is compared with the current promo code, where an
                        // empty Optional counts as null, but the published value is
                        // Texts.normalize of it. Example: current empty and second null are equal,
                        // so nothing is published.
                        if (!Objects.equals((String) ((Optional) SubjectValues.current(createOrderStream.promoCode)).orElse(null), stringPair.second)) {
                            createOrderStream.promoCode.publish(Optional.ofNullable(Texts.normalize(stringPair.second)));
                        }
                        Store store = createOrderStream.routePoints;
                        // Only route point 0 carries the comment; if its waypoint is null, the
                        // comment is dropped and the screen still finishes.
                        WaypointValue waypointValue = store.get(0);
                        Waypoint waypoint = waypointValue.waypoint;
                        Address address = null;
                        if (waypoint != null) {
                            address = waypoint.address;
                        }
                        // Writes only when the comment changed. A missing address compares as a
                        // null comment, so a non-null comment on a waypoint with no address leads
                        // to one being created.
                        if (waypoint != null && !Objects.equals(address != null ? address.comment : null, stringPair.first)) {
                            // The edit goes to the result of copy(), which is then stored back at
                            // index 0 through createItem.
                            Waypoint copy = waypoint.copy();
                            Address copyAddress = copy.address;
                            if (copyAddress == null) {
                                // A waypoint without an address gets one built from its location's
                                // coordinates, so the comment has somewhere to go.
                                copyAddress = new Address(Geo.toCoordinates(copy.location));
                                copy.address = copyAddress;
                            }
                            copyAddress.comment = stringPair.first;
                            store.set(0, store.createItem(copy));
                        }
                        // Reached whether or not anything was written, so the save action always
                        // closes the screen.
                        finish2();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final void subscribeToEvents() {
        switch (this.mode) {
            case 0: {
                super.subscribeToEvents();
                // Mode 0 passes every TipsModel emission to PresenterConsumer 4, with errors sent
                // to the shared error handler.
                ActivityObservable observable = ((TipsModel) this.data).observe();
                PresenterConsumer consumer = new PresenterConsumer(this, 4);
                ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
                observable.getClass();
                CallbackObserver observer = new CallbackObserver(consumer, scheduler);
                observable.subscribe(observer);
                Disposable[] subscriptionArray = {observer};
                this.subscriptions.add(subscriptionArray);
                return;
            }
            default: {
                super.subscribeToEvents();
                CreateOrderStream createOrderStream = (CreateOrderStream) this.data;
                // Mode 1 subscribes to nothing. It emits one SET_DEFAULT_DETAILS with route point
                // 0's current comment and the current promo code, either of which may be null, to
                // prefill the form.
                Waypoint waypoint = createOrderStream.routePoints.get(0).waypoint;
                Address address = null;
                if (waypoint != null) {
                    address = waypoint.address;
                }
                String comment = address != null ? address.comment : null;
                emitAction(new ServiceEvent(DetailsCommand.SET_DEFAULT_DETAILS, new StringPair(comment, (String) ((Optional) SubjectValues.current(createOrderStream.promoCode)).orElse(null))));
                return;
            }
        }
    }

    @Override
    public final void bindDetails(AppComponent2 appComponent2) {
        // Switches on building, not mode, because the final mode field still reads its default 0
        // at this point, which would give both screens the tips view.
        switch (building) {
            case 0: {
                // Mode 0 builds ScreenView 5 with the tips title and TipsClickHandler 1, and
                // stores the TipsModel in data here, because its constructor sets nothing else.
                OrderRecord record = appComponent2.serviceComponent.getOrderRepository();
                Checks.require(record);
                ScreenView screenView = new ScreenView(record, 5);
                TipsBinding binding = (TipsBinding) screenView.binding;
                binding.headerProvider.setContent(screenView.resources.get().tipsTitle());
                binding.viewState.setOnClick(new TipsClickHandler(screenView, 1));
                this.rootPresenter = screenView;
                this.data = appComponent2.createValidator();
                return;
            }
            default: {
                OrderRecord record2 = appComponent2.serviceComponent.getOrderRepository();
                Checks.require(record2);
                // Mode 1 builds ScreenView 6 with the close icon and text on the navigation
                // button, hints for comment and promo, and the save label. data is left for the
                // constructor to set.
                ScreenView screenView2 = new ScreenView(record2, 6);
                RouteInfo routeInfo = screenView2.strings();
                DetailsBinding binding2 = (DetailsBinding) screenView2.binding;
                binding2.navigationButton.setContent(screenView2.icons.get("CROSS"));
                binding2.navigationButton.setDescription(screenView2.resources.get().closeText());
                binding2.commentField.setHint(routeInfo.detailsHint());
                binding2.promoField.setHint(routeInfo.promoHint());
                binding2.doneButton.setContent(routeInfo.saveText());
                this.rootPresenter = screenView2;
                return;
            }
        }
    }
}
