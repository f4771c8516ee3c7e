/*
 * Drives one of five screens from a single fragment, picked by the `kind` given at construction: 0
 * a pin-and-address screen, 1 a stops list, 2 a saved places list, 3 an order form, and any other
 * value an address search screen. For the chosen kind, createBindings builds the presenter tree
 * and buildTransitions turns that tree's clicks, swipes and text changes into action constants fed
 * through a Binder. onEvent then takes each incoming event (a type enum plus a payload) and writes
 * it back into those same presenters. All three methods switch on the same `kind` and cast
 * `this.presenter` to the matching bindings type, so they rely on `this.presenter` holding the
 * object createBindings returned for that kind.
 */
package app.feature;

import app.action.CombineFunction;
import app.places.PlacesToastFactory;

import fw.AddressFormatter;

import alerts.Alerts;

import app.api.CardType;
import app.api.PaymentAccount;
import app.api.PricingMode;
import app.api.Provider;
import app.api.Tariff;
import app.api.ZoneTariff;

import app.availability.Availability;

import app.base.BaseFragment;

import network.settings.Ride;

import app.callbacks.Binder;

import app.booking.binding.BookingFunctions;
import app.booking.binding.HintItemMapper;
import app.booking.mode.PickMode;

import app.buttons.DialogButton;

import app.cardicons.CardIcons;

import payment.card.CardInfo;
import app.cards.lookup.CardLookup;

import app.core.OrderRecord;
import action.ActionPayload;

import app.dialog.actions.DialogAction;

import app.dialogs.ChoiceDialogBuilder;
import dialogs.InfoDialogBuilder;
import app.dialogs.MessageDialog;

import app.dispatch.ActionDispatcher;

import app.errors.ErrorActions;

import app.event.AddressPickAction;
import app.event.OrderFlowAction;
import app.event.PlacesAction;
import app.event.SelectAction;
import app.event.StopsAction;

import app.pricing2.FieldExtractor;

import app.failure.Failure;

import maybe.ObservableMap;
import app.flowops.ChainedStep;

import app.function.CaseFunction;

import app.message.Address;
import app.message.AddressType;
import app.message.Point2;
import app.message.Waypoint;

import app.route.RouteInfo;

import app.list.ItemChange;

import app.loading.LoadingMessage;

import app.lookup.ItemLookup;

import reactive.ActivityObservable;

import app.order.OrderDialogActions;
import app.order.OrderFunctions;
import app.order.ServiceClassItem;
import app.order.binding.OrderViewFunctions;
import app.order.tracking.ResultMapper;

import app.payments.PaymentNames;

import app.places.PlacesToastFactory;
import app.places.PlacesViewState;

import app.ui6.BaseBindablePresenter;
import app.ui6.BindablePresenter;
import app.presenter.IconButtonPresenter;
import app.presenter.InfoCardPresenter;
import app.ui6.EditablePresenter;
import app.presenter.ItemListPresenter;
import app.presenter.PinPresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.presenter.StatePresenter;
import app.ui6.TextPresenter;

import app.presenters.EventBiFactory;

import app.ui.model.PriceEstimate;

import app.promo.ServiceClassPromo;

import app.providers.ProviderNames;

import app.message.Waypoint;

import app.screen.ScreenComponentGetter;

import app.serviceclass.ServiceClass;

import app.format.FieldView;
import app.state.PinState;

import app.stops.StopItemMapper;
import app.stops.StopsViewState;
import app.stops.binding.StopsFunctions;

import reactive.ActivityObservable;

import app.style.Priority;

import app.tariffs.TariffChecks;

import app.places.PlacesToastFactory;

import app.ui.model.BookingEvent;
import app.ui.model.BookingEventType;
import app.ui.model.CoverageLevel;
import app.ui.model.MapEvent;
import app.ui.model.MapEventType;
import app.ui.model.MapMoveKind;
import app.ui.model.OrderEventType;
import app.ui.model.OrderEventWrapper;
import app.ui.model.PaymentSummary;
import app.ui.model.PlacesCommand;
import app.ui.model.PlacesEvent;
import app.ui.model.RouteSlot;
import app.ui.model.ServiceClassDetails;
import app.ui.model.ServiceClassInfo;
import app.ui.model.StopsEvent;
import app.ui.model.StopsEventWrapper;
import app.ui.model.TimeInfo;

import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.Label;
import app.util.Pair;

import app.viewfn.ViewFunctions;

import app.widget.FieldPresenter;

import com.google.android.gms.internal.measurement.l4_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class serves five screens; every kind-specific behaviour lives in a switch on `kind` inside
 * the three overridden BaseFragment methods.
 */
public final class ScreenFeature extends BaseFragment {
    /**
     * Read by formatAddress and by the order and search branches of onEvent; no code in this class
     * assigns it, so it must be set before any address-carrying event arrives.
     */
    public AddressFormatter addressFormatter;
    /**
     * Final, so a fragment never changes screens; 0 to 3 select their own branches and every other
     * value takes the default (address search) branch in all three switches.
     */
    public final int kind;
    /** The parts this screen's suppliers (ComponentSupplier) hand out; nothing sets it in this version. */
    public Component component;

    /**
     * Takes the host record up to BaseFragment and fixes the screen kind; `addressFormatter` and
     * `component` are left unset here.
     */
    public ScreenFeature(OrderRecord host, int kind) {
        super(host);
        this.kind = kind;
    }

    /** What ComponentSupplier's kinds take: 0 the primary part, 1 the secondary, any other the default. */
    public interface Component {
        Object providePrimary();
        Object provideSecondary();
        Object provideDefault();
    }

    /**
     * Returns the field as is, so it yields null until something assigns `component`.
     */
    public Component getComponent() {
        return component;
    }

    /**
     * Builds a fresh Label filled by the shared formatter, whose `first` and `last` parts the
     * callers read. The passenger's display name wins over the plain display name: with
     * passengerDisplayName null and displayName "Home", "Home" is passed on. The last argument is
     * true only when the waypoint carries an address object.
     */
    public Label formatAddress(Waypoint address) {
        Label text = new Label();
        String displayName = address.passengerDisplayName;
        if (displayName == null) {
            displayName = address.displayName;
        }
        // Goes through three field hops, so a null `addressFormatter` or a null inner formatter
        // throws here.
        this.addressFormatter.formatter.addressFormatter.format(
                text,
                address.type,
                address.address,
                displayName,
                address.location,
                false,
                address.address != null);
        return text;
    }

    @Override  // BaseFragment
    public final ActivityObservable buildTransitions() {
        switch (this.kind) {
            case 0: {
                Binder binder = new Binder(this, new CombineFunction(5));
                ScreenFeatureBindings screenState = (ScreenFeatureBindings) this.presenter;
                // The toolbar raises EXIT and the status view raises SELECT; the host's result
                // stream is merged in as an extra source without an action of its own.
                binder.bind(screenState.toolbar, SelectAction.EXIT);
                binder.bind(screenState.statusView, SelectAction.SELECT);
                binder.addSource(screenState.host.results);
                return binder.build();
            }
            case 1: {
                Binder binder2 = new Binder(this, new ResultMapper(13));
                StopsViewState stopsState = (StopsViewState) this.presenter;
                binder2.bind(stopsState.backView, StopsAction.EXIT);
                binder2.bind(stopsState.addView, StopsAction.ADD_STOP);
                binder2.bind(stopsState.doneView, StopsAction.DONE);
                // Row actions of the stops list become EDIT_STOP after StopsFunctions(10) turns
                // each one into the action's payload.
                binder2.bindTransform(stopsState.stopsPresenter.itemActions, StopsAction.EDIT_STOP, new StopsFunctions(10));
                ItemListPresenter swipedList = stopsState.stopsPresenter;
                ActivityObservable swipes = swipedList.swipes;
                // Swipes are first run through an ObservableMap with an ItemLookup on the same
                // list, so DELETE_STOP is built from the looked-up item rather than from the raw
                // swipe event.
                ActivityObservable deletions = com.bumptech.glide.d_2.p(new ObservableMap(swipes, new ItemLookup(swipedList, 1), 4));
                binder2.bindTransform(deletions, StopsAction.DELETE_STOP, new StopsFunctions(11));
                ItemListPresenter movedList = stopsState.stopsPresenter;
                ActivityObservable moves = movedList.moves;
                // Drag moves take the same route as swipes but with a lookup built with 0 instead
                // of 1, and end as SWAP_STOP.
                ActivityObservable swaps = com.bumptech.glide.d_2.p(new ObservableMap(moves, new ItemLookup(movedList, 0), 4));
                binder2.bindTransform(swaps, StopsAction.SWAP_STOP, new StopsFunctions(12));
                ActivityObservable demoShown = stopsState.stopsPresenter.demoShown;
                // The demo-shown signal is not bound like the others; an ActionDispatcher for
                // STOPS_SWIPE_DEMO_SHOWN is chained onto it and the chain is added as a plain
                // source.
                ActionDispatcher demoDispatcher = new ActionDispatcher(binder2, StopsAction.STOPS_SWIPE_DEMO_SHOWN, 2);
                binder2.addSource(com.bumptech.glide.d_2.p(new ChainedStep(demoShown, demoDispatcher, 3)));
                return binder2.build();
            }
            case 2: {
                Binder binder3 = new Binder(this, new EventBiFactory(18));
                PlacesViewState placesState = (PlacesViewState) this.presenter;
                binder3.bind(placesState.toolbar, PlacesAction.EXIT);
                binder3.bind(placesState.addButton, PlacesAction.ADD_PLACE);
                // Same demo-shown wiring as the stops screen, but it dispatches
                // PLACES_SWIPE_DEMO_SHOWN.
                ActivityObservable demoShown = placesState.placesList.demoShown;
                ActionDispatcher demoDispatcher = new ActionDispatcher(binder3, PlacesAction.PLACES_SWIPE_DEMO_SHOWN, 2);
                binder3.addSource(com.bumptech.glide.d_2.p(new ChainedStep(demoShown, demoDispatcher, 3)));
                binder3.bindTransform(placesState.placesList.itemClicks, PlacesAction.EDIT_PLACE, new ViewFunctions(26));
                // Unlike the stops screen, deletions come straight from the list's deletions()
                // stream, with no lookup step, before ViewFunctions(27) maps them.
                binder3.bindTransform(placesState.placesList.deletions(), PlacesAction.DELETE_PLACE, new ViewFunctions(27));
                ItemListPresenter placesList = placesState.placesList;
                ActivityObservable moves = placesList.moves;
                // Moves go through an item lookup, as on the stops screen, and end as MOVE_PLACE.
                ActivityObservable moved = com.bumptech.glide.d_2.p(new ObservableMap(moves, new ItemLookup(placesList, 0), 4));
                binder3.bindTransform(moved, PlacesAction.MOVE_PLACE, new ViewFunctions(28));
                return binder3.build();
            }
            case 3: {
                Binder binder4 = new Binder(this, new EventBiFactory(29));
                ScreenFeatureOrderBindings orderState = (ScreenFeatureOrderBindings) this.presenter;
                binder4.bind(orderState.backButton, OrderFlowAction.EXIT);
                binder4.bind(orderState.highDemandButton, OrderFlowAction.SHOW_HIGH_DEMAND_INFO);
                binder4.bind(orderState.pickupView, OrderFlowAction.EDIT_PICKUP);
                binder4.bind(orderState.destinationView, OrderFlowAction.EDIT_DESTINATION);
                binder4.bind(orderState.stopsView, OrderFlowAction.EDIT_STOPS);
                // Both the inline add-stop row and the separate add-stop button raise the same
                // ADD_STOP action; onEvent makes sure at most one of them is flagged at a time.
                binder4.bind(orderState.addStopView, OrderFlowAction.ADD_STOP);
                binder4.bind(orderState.addStopButton, OrderFlowAction.ADD_STOP);
                // Clicking a service class and selecting one are separate streams, raising
                // CHOOSE_SERVICE_CLASS and SELECT_SERVICE_CLASS respectively.
                binder4.bindTransform(orderState.serviceClasses.itemClicks, OrderFlowAction.CHOOSE_SERVICE_CLASS, new OrderFunctions(5));
                binder4.bindTransform(orderState.serviceClasses.itemSelections, OrderFlowAction.SELECT_SERVICE_CLASS, new OrderFunctions(6));
                binder4.bind(orderState.timeButton, OrderFlowAction.CHOOSE_TIME);
                binder4.bind(orderState.paymentButton, OrderFlowAction.CHOOSE_PAYMENT_TYPE);
                // The confirm button raises SET_PICKUP rather than a separate confirm action.
                binder4.bind(orderState.confirmButton, OrderFlowAction.SET_PICKUP);
                binder4.addSource(orderState.host.results);
                return binder4.build();
            }
            default: {
                Binder binder5 = new Binder(this, new BookingFunctions(21));
                ScreenFeatureBookingBindings bookingState = (ScreenFeatureBookingBindings) this.presenter;
                binder5.bind(bookingState.navigator, AddressPickAction.EXIT);
                // bindValue rather than bind: each change of the editable field's value is sent as
                // ADDRESS_VALUE_CHANGED.
                binder5.bindValue(bookingState.bookingOptions, AddressPickAction.ADDRESS_VALUE_CHANGED);
                binder5.bind(bookingState.tripDetails, AddressPickAction.SELECT_POINT_ON_MAP);
                // A tapped hint becomes SELECT_HINT, with FieldExtractor(18) building the payload
                // from the clicked item.
                binder5.bindTransform(bookingState.hintsList.itemClicks, AddressPickAction.SELECT_HINT, new FieldExtractor(18));
                return binder5.build();
            }
        }
    }

    @Override  // BaseFragment
    public final BaseBindablePresenter createBindings() {
        switch (this.kind) {
            case 0: {
                final ScreenFeatureBindings screenState = new ScreenFeatureBindings(this);
                // The ScreenComponentGetter indexes 0 to 8 give each of the nine presenters its
                // own getter.
                screenState.toolbar = new IconButtonPresenter(screenState, new ScreenComponentGetter(0));
                screenState.infoCard = new InfoCardPresenter(screenState, new ScreenComponentGetter(1));
                screenState.titleView = new SimpleTextPresenter(screenState, new ScreenComponentGetter(2));
                screenState.footerView = new SimpleTextPresenter(screenState, new ScreenComponentGetter(3));
                screenState.summaryView = new SimpleTextPresenter(screenState, new ScreenComponentGetter(4));
                screenState.detailsView = new SimpleTextPresenter(screenState, new ScreenComponentGetter(5));
                screenState.pinView = new PinPresenter(screenState, new ScreenComponentGetter(6));
                screenState.actionView = new BindablePresenter(screenState, new ScreenComponentGetter(7));
                screenState.statusView = new SimplePresenter(screenState, new ScreenComponentGetter(8));
                // `cardView` and `header` are not new presenters: they point at the title view and
                // the info card, so anything written through either name changes the same
                // presenter.
                screenState.cardView = screenState.titleView;
                screenState.header = screenState.infoCard;
                return screenState;
            }
            case 1: {
                final StopsViewState stopsState = new StopsViewState(this);
                stopsState.backView = new SimplePresenter(stopsState, new StopsFunctions(5));
                stopsState.addView = new SimplePresenter(stopsState, new StopsFunctions(6));
                stopsState.doneView = new SimplePresenter(stopsState, new StopsFunctions(7));
                // The stops list presenter is the one buildTransitions reads item actions, swipes,
                // moves and demo-shown signals from, and onEvent fills and clears.
                stopsState.stopsPresenter = new ItemListPresenter(stopsState, new StopsFunctions(8));
                stopsState.emptyView = new SimpleTextPresenter(stopsState, new StopsFunctions(9));
                return stopsState;
            }
            case 2: {
                final PlacesViewState placesState = new PlacesViewState(this);
                placesState.titleView = new SimpleTextPresenter(placesState, new ViewFunctions(23));
                // The places list presenter is the source of clicks, deletions, moves and
                // demo-shown signals, and the target of item updates.
                placesState.placesList = new ItemListPresenter(placesState, new ViewFunctions(24));
                placesState.emptyView = new BindablePresenter(placesState, new ViewFunctions(25));
                return placesState;
            }
            case 3: {
                final ScreenFeatureOrderBindings orderState = new ScreenFeatureOrderBindings(this);
                orderState.backButton = new IconButtonPresenter(orderState, new OrderViewFunctions(17));
                // The high-demand button takes OrderFunctions(4), unlike its neighbours, which
                // take OrderViewFunctions 17 to 29; the last four presenters below use
                // OrderFunctions 0 to 3.
                orderState.highDemandButton = new IconButtonPresenter(orderState, new OrderFunctions(4));
                orderState.routeConfig = new BindablePresenter(orderState, new OrderViewFunctions(18));
                orderState.pickupView = new TextPresenter(orderState, new OrderViewFunctions(19));
                orderState.addStopView = new SimplePresenter(orderState, new OrderViewFunctions(20));
                orderState.destinationView = new TextPresenter(orderState, new OrderViewFunctions(21));
                orderState.addStopButton = new SimplePresenter(orderState, new OrderViewFunctions(22));
                orderState.stopsView = new TextPresenter(orderState, new OrderViewFunctions(23));
                orderState.serviceClasses = new ItemListPresenter(orderState, new OrderViewFunctions(24));
                orderState.servicesProgress = new SimplePresenter(orderState, new OrderViewFunctions(25));
                orderState.timeButton = new SimplePresenter(orderState, new OrderViewFunctions(26));
                // timeView is a StatePresenter, so onEvent can set both its text and a NORMAL or
                // ERROR state on it.
                orderState.timeView = new StatePresenter(orderState, new OrderViewFunctions(27));
                orderState.selectPresenter = new SelectPresenter(orderState, new OrderViewFunctions(28));
                orderState.paymentButton = new SimplePresenter(orderState, new OrderViewFunctions(29));
                orderState.paymentSummary = new SimpleTextPresenter(orderState, new OrderFunctions(0));
                orderState.noteView = new StatePresenter(orderState, new OrderFunctions(1));
                orderState.confirmButton = new SimplePresenter(orderState, new OrderFunctions(2));
                orderState.priceView = new SimpleTextPresenter(orderState, new OrderFunctions(3));
                return orderState;
            }
            default: {
                final ScreenFeatureBookingBindings bookingState = new ScreenFeatureBookingBindings(this);
                bookingState.pricing = new SimpleTextPresenter(bookingState, new ViewFunctions(12));
                // The editable input is made through createProperty rather than a constructor and
                // is kept in a local so focus can be requested once the rest of the tree exists.
                EditablePresenter input = bookingState.bookingOptions = bookingState.createProperty(new ViewFunctions(13));
                bookingState.tripDetails = new SimplePresenter(bookingState, new ViewFunctions(14));
                bookingState.paymentMethods = new SelectPresenter(bookingState, new ViewFunctions(15));
                bookingState.hintsList = new ItemListPresenter(bookingState, new ViewFunctions(16));
                // Asks for focus while the bindings are being built, before they are returned.
                input.requestFocus();
                return bookingState;
            }
        }
    }

    @Override  // BaseFragment
    public final void onEvent(ActionPayload event) {
        switch (this.kind) {
            case 0: {
                ActionPayload mapEvent = (MapEvent) event;
                Enum k = mapEvent.type;
                Object l = mapEvent.payload;
                switch (((MapEventType) k).ordinal()) {
                    case 0:
                        // The payload here is itself an enum; its ordinals 0 to 3 each set the
                        // status view to one of four route texts, and any other ordinal leaves it
                        // unchanged.
                        switch (((Enum) l).ordinal()) {
                            case 0:
                                ((ScreenFeatureBindings) this.presenter).statusView.setItems(routeInfo().getNoneText());
                                return;
                            case 1:
                                ((ScreenFeatureBindings) this.presenter).statusView.setItems(routeInfo().getLimitedText());
                                return;
                            case 2:
                                ((ScreenFeatureBindings) this.presenter).statusView.setItems(routeInfo().getPartialText());
                                return;
                            case 3:
                                ((ScreenFeatureBindings) this.presenter).statusView.setItems(routeInfo().getOverLimitText());
                                return;
                            default:
                                return;
                        }
                    case 1: {
                        Waypoint selectedAddress = (Waypoint) l;
                        // With no address, both lines are given false and keep whatever text they
                        // had.
                        if (selectedAddress == null) {
                            ScreenFeatureBindings emptyState = (ScreenFeatureBindings) this.presenter;
                            emptyState.summaryView.setTitle(false);
                            emptyState.detailsView.setTitle(false);
                            return;
                        }
                        Label formattedAddress = formatAddress(selectedAddress);
                        ScreenFeatureBindings screenState = (ScreenFeatureBindings) this.presenter;
                        SimpleTextPresenter summaryView = screenState.summaryView;
                        SimpleTextPresenter detailsView = screenState.detailsView;
                        // The summary and details views take the label's first and last parts, and
                        // each view's flag follows whether its own part has text; an address with
                        // only a first part flags just the summary.
                        summaryView.setItems(formattedAddress.first);
                        screenState.summaryView.setTitle(CollectionUtils.hasText(formattedAddress.first));
                        detailsView.setItems(formattedAddress.last);
                        detailsView.setTitle(CollectionUtils.hasText(formattedAddress.last));
                        return;
                    }
                    case 2: {
                        Waypoint address = (Waypoint) l;
                        if (address == null) {
                            ((ScreenFeatureBindings) this.presenter).footerView.setTitle(false);
                            return;
                        }
                        Label formattedAddress2 = formatAddress(address);
                        // Concatenates the two label parts with no separator and skips null parts:
                        // first "A" and last "B" give "AB", and only last "B" gives "B".
                        StringBuilder sb = new StringBuilder();
                        if (formattedAddress2.first != null) {
                            sb.append(formattedAddress2.first);
                        }
                        if (formattedAddress2.last != null) {
                            sb.append(formattedAddress2.last);
                        }
                        String sb2 = sb.toString();
                        ((ScreenFeatureBindings) this.presenter).footerView.setItems(sb2);
                        ((ScreenFeatureBindings) this.presenter).footerView.setTitle(CollectionUtils.hasText(sb2));
                        return;
                    }
                    case 3: {
                        Availability availability = (Availability) l;
                        InfoCardPresenter card = ((ScreenFeatureBindings) this.presenter).infoCard;
                        // Visibility is decided before the ordinal switch, so UNKNOWN and
                        // AVAILABLE hide the card whatever content it keeps. A null payload passes
                        // this test but then throws on ordinal().
                        card.setVisible(availability != Availability.UNKNOWN && availability != Availability.AVAILABLE);
                        int ordinal = availability.ordinal();
                        // Ordinals 0 and 2 clear icon, title and hint; 1 fills the no-service
                        // texts, 3 the third-party texts, and any other ordinal leaves the card as
                        // it was.
                        if (ordinal == 0) {
                            card.icon.setValue(null);
                            card.title.setValue(null);
                            card.hint.setValue(null);
                            return;
                        } else if (ordinal == 1) {
                            card.icon.setValue(this.icons.get("MAP_CARD_NO_SERVICE"));
                            card.title.setValue(routeInfo().getNoServiceTitle());
                            card.hint.setValue(routeInfo().getNoServiceHint());
                            return;
                        } else if (ordinal == 2) {
                            card.icon.setValue(null);
                            card.title.setValue(null);
                            card.hint.setValue(null);
                            return;
                        } else if (ordinal != 3) {
                            return;
                        } else {
                            card.icon.setValue(this.icons.get("MAP_CARD_THIRD_PARTY"));
                            card.title.setValue(routeInfo().getThirdPartyTitle());
                            card.hint.setValue(routeInfo().getThirdPartyHint());
                            return;
                        }
                    }
                    case 4: {
                        int ordinal2 = ((app.ui.model.PointState) l).ordinal();
                        // Only ordinals 0 and 1 change the pin, to EMPTY and DRAGGING; other
                        // states leave the previous pin state in place.
                        if (ordinal2 == 0) {
                            ((ScreenFeatureBindings) this.presenter).pinView.setValue(contract.ContentState.EMPTY);
                            return;
                        } else if (ordinal2 != 1) {
                            return;
                        } else {
                            ((ScreenFeatureBindings) this.presenter).pinView.setValue(contract.ContentState.DRAGGING);
                            return;
                        }
                    }
                    case 5:
                        ((ScreenFeatureBindings) this.presenter).statusView.setEnabled((Boolean) l);
                        return;
                    case 6:
                        ((ScreenFeatureBindings) this.presenter).host.show(l4_2.b((Failure) l, new ErrorActions(10), this.context.strings(), this.icons));
                        return;
                    default:
                        return;
                }
            }
            case 1: {
                ActionPayload stopsEvent = (StopsEventWrapper) event;
                Enum k2 = stopsEvent.type;
                Object l2 = stopsEvent.payload;
                int ordinal3 = k2.ordinal();
                // Nested ordinal tests: 0 fills the list, 1 clears it, 2 sets the add button's
                // loading flag, 3 shows the stops-limit alert, and anything else is ignored.
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            if (ordinal3 == 3) {
                                RouteInfo routeInfo = routeInfo();
                                // The alert has a single primary OK button, bound to
                                // DialogAction(21), and is shown on this screen's host.
                                Alerts.show(routeInfo.getStopsLimitTitle(), routeInfo.getStopsLimitMessage(), new DialogButton(new DialogAction(21), new app.transition.DialogAction(this.context.strings().okLabel(), Priority.PRIMARY)), ((StopsViewState) this.presenter).host);
                                return;
                            }
                            return;
                        }
                        ((StopsViewState) this.presenter).addView.loading.set((Boolean) l2);
                        return;
                    }
                    ((StopsViewState) this.presenter).stopsPresenter.clear();
                    return;
                }
                List list = (List) l2;
                // Every call of the mapper gets the same AtomicInteger and the total count n, so
                // the mapping depends on the list being mapped in order. With three stops, n is 3
                // for each call.
                AtomicInteger index = new AtomicInteger();
                int n = list.size();
                ArrayList list3 = CollectionUtils.mapList(list, new StopItemMapper(this, index, n));
                StopsViewState stopsState = (StopsViewState) this.presenter;
                stopsState.stopsPresenter.setItems(list3);
                // An empty result hides the list and flags the empty view; a non-empty one does
                // the opposite, so the two are never flagged together.
                boolean notEmpty = CollectionUtils.isNotEmpty(list3);
                stopsState.stopsPresenter.setVisible(notEmpty);
                stopsState.emptyView.setTitle(!notEmpty);
                return;
            }
            case 2: {
                ActionPayload placesEvent = (PlacesEvent) event;
                int ordinal4 = ((PlacesCommand) placesEvent.type).ordinal();
                // Ordinal 0 fills the list, 1 clears it, 2 and 3 show toasts of variants 0 and 1
                // with the flag true, and 4 shows variant 2 with the flag false; all three toasts
                // use 3000L.
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            if (ordinal4 != 3) {
                                if (ordinal4 == 4) {
                                    ((PlacesViewState) this.presenter).toasts.show(new PlacesToastFactory(this, 2), false, 3000L);
                                    return;
                                }
                                return;
                            }
                            ((PlacesViewState) this.presenter).toasts.show(new PlacesToastFactory(this, 1), true, 3000L);
                            return;
                        }
                        ((PlacesViewState) this.presenter).toasts.show(new PlacesToastFactory(this, 0), true, 3000L);
                        return;
                    }
                    ((PlacesViewState) this.presenter).placesList.clear();
                    return;
                }
                // Each place is mapped by CaseFunction(this, 24), and the empty view is flagged
                // exactly when the mapped list is empty.
                ArrayList list4 = CollectionUtils.mapList((Collection) placesEvent.payload, new CaseFunction(this, 24));
                PlacesViewState placesState = (PlacesViewState) this.presenter;
                placesState.placesList.setItems(list4);
                placesState.emptyView.setTitle(list4.isEmpty());
                return;
            }
            case 3: {
                ActionPayload orderEvent = (OrderEventWrapper) event;
                Enum k3 = orderEvent.type;
                Object l3 = orderEvent.payload;
                switch (((OrderEventType) k3).ordinal()) {
                    case 0: {
                        boolean booleanValue = (Boolean) l3;
                        ScreenFeatureOrderBindings orderState = (ScreenFeatureOrderBindings) this.presenter;
                        // A true payload shows the CROSS icon with the close description, false
                        // shows ARROW_LEFT with the back description, so icon and accessibility
                        // text always change together.
                        orderState.backButton.setValue(this.icons.get(booleanValue ? "CROSS" : "ARROW_LEFT"));
                        orderState.backButton.setContentDescription(booleanValue ? this.context.strings().closeDescription() : this.context.strings().backDescription());
                        return;
                    }
                    case 1: {
                        RouteSlot slot = (RouteSlot) l3;
                        Waypoint pickup = slot.pickup;
                        int pointCount = slot.pointCount;
                        boolean canAddStop = slot.canAddStop;
                        Waypoint lastStop = slot.lastStop;
                        boolean hasPickup = pickup != null;
                        ScreenFeatureOrderBindings orderState = (ScreenFeatureOrderBindings) this.presenter;
                        TextPresenter pickupView = orderState.pickupView;
                        SimplePresenter addStopView = orderState.addStopView;
                        TextPresenter destinationView = orderState.destinationView;
                        TextPresenter stopsView = orderState.stopsView;
                        // Here AddressFormatter's own formatAddress is used, not this class's, and
                        // it is called once for the text and again for the subtitle of each
                        // address.
                        pickupView.setText(hasPickup ? this.addressFormatter.formatAddress(pickup).first : null);
                        pickupView.setSubtitle(hasPickup ? this.addressFormatter.formatAddress(pickup).last : null);
                        pickupView.setTitle(hasPickup);
                        Waypoint destination = slot.destination;
                        boolean hasDestination = destination != null;
                        destinationView.setText(hasDestination ? this.addressFormatter.formatAddress(destination).first : null);
                        destinationView.setSubtitle(hasDestination ? this.addressFormatter.formatAddress(destination).last : null);
                        destinationView.setTitle(hasDestination);
                        // The inline add-stop row needs no destination and the add-stop button
                        // needs one, both also needing canAddStop, so at most one of them is
                        // flagged at a time.
                        addStopView.setTitle(!hasDestination && canAddStop);
                        addStopView.setItems(routeInfo().getAddStopText());
                        orderState.addStopButton.setTitle(hasDestination && canAddStop);
                        // pointCount counts pickup and destination, so only values above 2 have
                        // intermediate stops. With pointCount 4, extraStops is 2 and the count
                        // text takes the plural category and formatted number of 2; with
                        // pointCount 3 and no lastStop it shows a count of 1.
                        if (pointCount > 2) {
                            stopsView.setTitle(true);
                            // With exactly one intermediate stop its address is shown instead of a count
                            boolean showLastStop = pointCount == 3 && lastStop != null;
                            int extraStops = pointCount - 2;
                            stopsView.setText(showLastStop ? this.addressFormatter.formatAddress(lastStop).first : this.context.strings().stopsCount(this.context.plurals().categoryOf(extraStops), numbers().formatInt(extraStops)));
                            stopsView.setSubtitle(showLastStop ? this.addressFormatter.formatAddress(lastStop).last : null);
                            return;
                        }
                        stopsView.setTitle(false);
                        return;
                    }
                    case 2: {
                        ServiceClassInfo info = (ServiceClassInfo) l3;
                        List entries = info.groups;
                        Map rules = info.details;
                        ServiceClass selectedType = info.selected;
                        boolean showDetails = info.showDetails;
                        ArrayList arrayList = new ArrayList<>(entries.size());
                        // Builds one row per (service class, tariff list) pair, keeping the group
                        // order. The first tariff is read with get(0), so an empty tariff list
                        // throws here.
                        for (Pair entry : (List<Pair>) entries) {
                            ServiceClass type = (ServiceClass) entry.first;
                            List tariffs = (List) entry.second;
                            Tariff tariff = (ZoneTariff) tariffs.get(0);
                            ServiceClassPromo promo = (ServiceClassPromo) info.extras.get(type);
                            // The tariff note is shown as the row's rule only when TariffChecks
                            // finds the class's tariffs uniform; otherwise the rule is null.
                            String rule = TariffChecks.isUniform(tariffs) ? tariff.note : null;
                            boolean isHourly = tariff.pricingMode == PricingMode.HOURLY;
                            boolean isSelected = type.equals(selectedType);
                            ServiceClassDetails details;
                            // Details, and the price estimate inside them, are looked up only when
                            // showDetails is set; otherwise the row gets null for both, even if a
                            // details entry exists.
                            if (showDetails) {
                                details = (ServiceClassDetails) rules.get(type);
                            } else {
                                details = null;
                            }
                            PriceEstimate estimate = details != null ? details.estimate : null;
                            arrayList.add(new ServiceClassItem(this, type.code, estimate, rule, isHourly, isSelected, details, promo));
                        }
                        ((ScreenFeatureOrderBindings) this.presenter).serviceClasses.setItems(arrayList);
                        return;
                    }
                    case 3:
                        ((ScreenFeatureOrderBindings) this.presenter).serviceClasses.applyChange(new ItemChange(0, (Integer) l3));
                        return;
                    case 4:
                        ((ScreenFeatureOrderBindings) this.presenter).servicesProgress.setTitle(true);
                        return;
                    case 5:
                        ((ScreenFeatureOrderBindings) this.presenter).servicesProgress.setTitle(false);
                        return;
                    case 6: {
                        PaymentSummary summaryInfo = (PaymentSummary) l3;
                        List methods = summaryInfo.methods;
                        Collection selection = summaryInfo.selection;
                        List cards = summaryInfo.cards;
                        String summaryText;
                        // Text is built only when at least one method is present. With no methods
                        // but saved cards, a choose-payment prompt is shown; with neither, the
                        // text is null.
                        if (methods.size() > 0) {
                            PaymentNames names = paymentNames();
                            // With more than one method, a card is always named generically, and
                            // the saved-card lookup runs only for a lone card method.
                            boolean joiner = methods.size() > 1;
                            StringBuilder sb3 = new StringBuilder();
                            int n4 = methods.size();
                            for (int i3 = 0; i3 < n4; i3++) {
                                PaymentAccount paymentMethod = (PaymentAccount) methods.get(i3);
                                int ordinal5 = paymentMethod.type.ordinal();
                                String methodText;
                                if (ordinal5 == 0) {
                                    methodText = names.cash();
                                } else if (ordinal5 == 1) {
                                    if (joiner) {
                                        methodText = names.card();
                                    } else {
                                        // Looks up the selected card among the saved cards; its
                                        // masked number replaces the generic card name, and a
                                        // failed lookup falls back to that name.
                                        CardInfo foundCard = CardLookup.find(cards, selection);
                                        if (foundCard != null) {
                                            methodText = foundCard.maskedNumber();
                                        } else {
                                            methodText = names.card();
                                        }
                                    }
                                } else if (ordinal5 == 3) {
                                    methodText = names.terminal();
                                } else if (ordinal5 == 5) {
                                    methodText = names.wallet();
                                } else if (ordinal5 == 6) {
                                    methodText = paymentMethod.title;
                                } else if (ordinal5 == 7) {
                                    methodText = ProviderNames.nameOf(Provider.BY_NATIVE_APPLE_PAY);
                                } else {
                                    methodText = paymentMethod.toString();
                                }
                                // A method whose text is null adds nothing, including no
                                // separator. The ", " separator is only written between two
                                // entries that both have text.
                                if (methodText != null) {
                                    if (sb3.length() > 0) {
                                        sb3.append(", ");
                                    }
                                    sb3.append(methodText);
                                }
                            }
                            // Trims the joined text and turns an empty result into null, so the
                            // summary is cleared rather than set to blank. Cash plus card gives
                            // the cash name, ", " and the card name.
                            summaryText = sb3.toString().trim();
                            if (summaryText.isEmpty()) {
                                summaryText = null;
                            }
                        } else if (CollectionUtils.isNotEmpty(cards)) {
                            summaryText = routeInfo().getChoosePaymentText();
                        } else {
                            summaryText = null;
                        }
                        ScreenFeatureOrderBindings orderState = (ScreenFeatureOrderBindings) this.presenter;
                        SimpleTextPresenter paymentSummary = orderState.paymentSummary;
                        SelectPresenter paymentIcon = orderState.selectPresenter;
                        paymentSummary.setItems(summaryText);
                        // The icon is flagged only for exactly one method; zero or several
                        // methods, and any ordinal without its own icon, clear it.
                        if (methods.size() == 1) {
                            paymentIcon.setTitle(true);
                            PaymentAccount pm = (PaymentAccount) methods.get(0);
                            switch (pm.type.ordinal()) {
                                case 0:
                                    paymentIcon.setItems(this.icons.get("PAYMENT_CASH"));
                                    return;
                                case 1: {
                                    androidx.fragment.app.n_2 card = CardLookup.find(cards, selection);
                                    // The card type comes from the lookup result, or null when
                                    // nothing matched, and picks the icon key through CardIcons.
                                    paymentIcon.setItems(this.icons.get(CardIcons.iconKey(card != null ? (CardType) ((Ride) card.a).cardType : null)));
                                    return;
                                }
                                case 3:
                                    paymentIcon.setItems(this.icons.get("PAYMENT_TERMINAL"));
                                    return;
                                case 5:
                                    paymentIcon.setItems(this.icons.get("PAYMENT_WALLET"));
                                    return;
                                case 6:
                                    paymentIcon.setItems(this.icons.get("PAYMENT_CORPORATE"));
                                    return;
                                case 7:
                                    paymentIcon.setItems(this.icons.get("APPLE_PAY"));
                                    return;
                                default:
                                    paymentIcon.setTitle(false);
                                    paymentIcon.setItems(null);
                                    return;
                            }
                        }
                        paymentIcon.setTitle(false);
                        paymentIcon.setItems(null);
                        return;
                    }
                    case 7: {
                        // Confirm dialog: the primary button is cancel (OrderDialogActions(2)) and
                        // the secondary is proceed (DialogAction(21)).
                        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(4);
                        builder.title = routeInfo().getConfirmTitle();
                        builder.message = routeInfo().getConfirmMessage();
                        builder.setPrimary(new OrderDialogActions(2), this.context.strings().cancelLabel());
                        builder.setSecondary(new DialogAction(21), this.context.strings().proceedLabel());
                        ((ScreenFeatureOrderBindings) this.presenter).host.show(builder.build());
                        return;
                    }
                    case 8: {
                        // Retry dialog: cancel and change map to DialogAction 28 and 29.
                        ChoiceDialogBuilder builder2 = new ChoiceDialogBuilder(4);
                        builder2.title = routeInfo().getRetryTitle();
                        builder2.message = routeInfo().getRetryMessage();
                        builder2.setPrimary(new DialogAction(28), this.context.strings().cancelLabel());
                        builder2.setSecondary(new DialogAction(29), this.context.strings().changeLabel());
                        ((ScreenFeatureOrderBindings) this.presenter).host.show(builder2.build());
                        return;
                    }
                    case 9: {
                        // The payment error dialog has one got-it button bound to
                        // DialogAction(27).
                        DialogButton command = new DialogButton(new DialogAction(27), new app.transition.DialogAction(this.context.strings().gotItLabel(), Priority.PRIMARY));
                        String title4 = routeInfo().getPaymentErrorTitle();
                        String message = routeInfo().getPaymentErrorMessage();
                        ((ScreenFeatureOrderBindings) this.presenter).host.show(new MessageDialog(title4, message, command));
                        return;
                    }
                    case 10: {
                        // The unavailable-payment message is built from the payload account's
                        // title, so a null payload throws before the dialog is made.
                        PaymentAccount value = (PaymentAccount) l3;
                        DialogButton command2 = new DialogButton(new OrderDialogActions(0), new app.transition.DialogAction(this.context.strings().gotItLabel(), Priority.PRIMARY));
                        String title5 = routeInfo().getPaymentErrorTitle();
                        String message2 = routeInfo().getPaymentUnavailableMessage(value.title);
                        ((ScreenFeatureOrderBindings) this.presenter).host.show(new MessageDialog(title5, message2, command2));
                        return;
                    }
                    case 11: {
                        DialogButton command3 = new DialogButton(new DialogAction(21), new app.transition.DialogAction(this.context.strings().okLabel(), Priority.PRIMARY));
                        String message3 = routeInfo().getOrderErrorMessage();
                        ((ScreenFeatureOrderBindings) this.presenter).host.show(new MessageDialog(null, message3, command3));
                        return;
                    }
                    case 12:
                        // true shows the loading overlay with LoadingMessage variant 2; false
                        // hides it.
                        if ((Boolean) l3) {
                            ((ScreenFeatureOrderBindings) this.presenter).loading.show(new LoadingMessage(this.context.strings(), 2), null);
                            return;
                        } else {
                            ((ScreenFeatureOrderBindings) this.presenter).loading.hide();
                            return;
                        }
                    case 13:
                        ((ScreenFeatureOrderBindings) this.presenter).highDemandButton.loading.set((Boolean) l3);
                        return;
                    case 14: {
                        RouteInfo route = routeInfo();
                        // Info dialog with one got-it button; it is the only dialog here that also
                        // carries a large icon.
                        InfoDialogBuilder highDemandCard = new InfoDialogBuilder(new DialogAction(21), this.context.strings().gotItLabel());
                        highDemandCard.title = route.getHighDemandTitle();
                        highDemandCard.message = route.getHighDemandMessage();
                        highDemandCard.icon = this.icons.get("HIGH_DEMAND_BIG");
                        ((ScreenFeatureOrderBindings) this.presenter).host.show(highDemandCard.build());
                        return;
                    }
                    case 15:
                        ((ScreenFeatureOrderBindings) this.presenter).priceView.loading.set((Boolean) l3);
                        return;
                    case 16: {
                        TimeInfo timeInputInfo = (TimeInfo) l3;
                        ScreenFeatureOrderBindings orderState = (ScreenFeatureOrderBindings) this.presenter;
                        FieldPresenter timeText = orderState.timeView;
                        Long time = timeInputInfo.time;
                        String timeLabel;
                        // A null or zero time means no chosen time and shows the "now" text; any
                        // other value is formatted as a date-time. For example, time 0 shows
                        // "now".
                        if (time != null && time.longValue() != 0L) {
                            timeLabel = this.context.dates().dateTime.format(timeInputInfo.time);
                        } else {
                            timeLabel = routeInfo().getNowText();
                        }
                        timeText.setValue(timeLabel);
                        // The field state follows the payload's valid flag, so a valid time clears
                        // an ERROR state left by an earlier event.
                        orderState.timeView.setState(timeInputInfo.valid ? app.widgets.TextStatus.NORMAL : app.widgets.TextStatus.ERROR);
                        return;
                    }
                    case 17: {
                        RouteInfo route2 = routeInfo();
                        ChoiceDialogBuilder builder3 = new ChoiceDialogBuilder(4);
                        builder3.title = route2.getTimeErrorTitle();
                        builder3.message = route2.getTimeErrorMessage();
                        // Here the primary button offers changing the time and the secondary
                        // proceeds.
                        builder3.setPrimary(new OrderDialogActions(1), route2.getChangeTimeText());
                        builder3.setSecondary(new DialogAction(21), this.context.strings().proceedLabel());
                        ScreenFeatureOrderBindings orderState = (ScreenFeatureOrderBindings) this.presenter;
                        orderState.host.show(builder3.build());
                        // The field is set to ERROR together with the dialog and keeps that state
                        // until a later time event writes a valid state.
                        orderState.timeView.setState(app.widgets.TextStatus.ERROR);
                        return;
                    }
                    case 18:
                        ((ScreenFeatureOrderBindings) this.presenter).toasts.show(new PlacesToastFactory(this, 22), false, 3000L);
                        return;
                    default:
                        return;
                }
            }
            default: {
                ActionPayload bookingEvent = (BookingEvent) event;
                Enum option = bookingEvent.type;
                Object k2 = bookingEvent.payload;
                switch (((BookingEventType) option).ordinal()) {
                    case 0: {
                        Address address2 = (Address) k2;
                        EditablePresenter addressInput = ((ScreenFeatureBookingBindings) this.presenter).bookingOptions;
                        String title2;
                        // The address is formatted as an address point, with a location made by
                        // GeoUtils from the address and 0.0F, and the combined label text goes
                        // into the input. A null address clears the input.
                        if (address2 != null) {
                            AddressFormatter formatter = this.addressFormatter;
                            Label label = new Label();
                            app.message.Location2 point = GeoUtils.toLocationFrom2(address2, 0.0F);
                            formatter.formatter.addressFormatter.format(label, AddressType.ADDRESS_POINT, address2, null, point, false, true);
                            title2 = label.text();
                        } else {
                            title2 = null;
                        }
                        addressInput.setText(title2);
                        return;
                    }
                    case 1: {
                        // Ordinal 0 writes the pickup title, 1 the destination title and 2 the
                        // stop title into the `pricing` presenter; other modes leave it unchanged.
                        int ordinal6 = ((PickMode) k2).ordinal();
                        if (ordinal6 == 0) {
                            ((ScreenFeatureBookingBindings) this.presenter).pricing.setItems(routeInfo().getPickupTitle());
                            return;
                        } else if (ordinal6 != 1) {
                            if (ordinal6 != 2) {
                                return;
                            }
                            ((ScreenFeatureBookingBindings) this.presenter).pricing.setItems(routeInfo().getStopTitle());
                            return;
                        } else {
                            ((ScreenFeatureBookingBindings) this.presenter).pricing.setItems(routeInfo().getDestinationTitle());
                            return;
                        }
                    }
                    case 2:
                        ((ScreenFeatureBookingBindings) this.presenter).tripDetails.loading.set((Boolean) k2);
                        return;
                    case 3:
                        ((ScreenFeatureBookingBindings) this.presenter).hintsList.setItems(CollectionUtils.mapList((Collection) k2, new HintItemMapper(this, 4)));
                        return;
                    case 4:
                        ((ScreenFeatureBookingBindings) this.presenter).toasts.show(new PlacesToastFactory(this, 6), false, 3000L);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
