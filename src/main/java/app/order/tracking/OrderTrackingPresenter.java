/*
 * Keeps the tracking screen's widgets in step with order commands and turns user actions into
 * OrderCancelAction events. The constructor sets up a shared holder, has the session build the
 * bindings through createViewState, and then sets the static texts and adapters. events merges
 * widget clicks, a mapped positionTracker stream and host results into one observable. handleEvent
 * switches on the command ordinal; the trip-details case rebuilds the titles, price rows, stop
 * list, driver block and note in one pass. cancelEnabled and editEnabled are shared between two
 * command cases and updateActionLabel, which turns them into a single action text.
 */
package app.order.tracking;

import api.CancellationInfo;
import app.ui.model.TripDetails;
import app.ui.model.PaidItem;
import app.ui.model.CommandData;
import app.ui.model.OrderCommand;

import text.LongExtractor;

import app.event.OrderCancelAction;
import app.event.EnumObjectEvent;

import app.reactive.operators.MappedOperator;
import app.reactive.operators.MappedOperator;

import java.util.ArrayList;

import app.api.Tariff;
import app.api.ShapeInfo;
import app.api.OrderDetails;
import app.api.TripState;
import api.NameParts;
import protocol.Vehicle;
import app.api.BaseAdmin;
import api.Rate;
import api.Charge;

import app.message.ArrivalInfo;
import app.message.Money;
import app.message.Waypoint;

import app.callbacks.Binder;
import app.callbacks.Contact;

import app.widgets.ActionButton;
import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import app.widgets.MessageButtonPresenter;
import app.ui6.SimpleTextPresenter;
import session.BaseSessionHost;

import app.order.status.ActionCallback;
import app.account.sync.DispatchAdapter;
import fw.AddressFormatter;
import action.ActionPayload;
import app.context.OrderContext;
import app.base.BaseFragment;
import app.breakdown.PriceBreakdownFormatter;
import app.cancel.CancelInfoHelper;
import app.text2.PhoneNumberResolver;
import app.contacts.ResolvedContact;
import app.context.FormatContext;
import orders.CancellationDialogs;
import app.action.DispatchingConsumer;
import app.driver.DriverLabels;
import app.format.DateFormatter;
import app.format.DistanceUnits;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.holder.TaggedHolder;
import app.labels.StateLabels;
import app.messaging.MessagingOptions;
import entries.Note;
import reactive.ActivityObservable;
import app.order.shared.SharedBinders;
import app.checkout2.EventFactory;
import app.pair.LabelPair;
import app.route.RouteInfo;
import app.checkout.screens.IndexedSupplier;
import app.dialogs.DialogModel;
import app.sheet.SheetBuilder;
import app.timesync.TimeSyncer;
import app.pricing.Rounding;
import strings.LocalizedStrings;
import app.util3.CollectionUtils;
import app.util3.Label;

/**
 * Drives the order tracking screen. Every update arrives as a CommandData through handleEvent
 * and is written into the OrderTrackingBindings fields built by createViewState.
 */
public final class OrderTrackingPresenter
        extends BaseFragment {

    public final TaggedHolder pricingHelper;
    /**
     * Used only by the trip-details case, to replace the subtitle with a matching contact's
     * display name.
     */
    public final PhoneNumberResolver nameResolver;
    /**
     * Written by commands 3 and 4 and read together by updateActionLabel, where cancelEnabled wins
     * if both are true.
     */
    public boolean cancelEnabled, editEnabled;
    public TimeSyncer orderDetails;
    /**
     * Null until the first trip-details command, then replaced by a new DispatchingConsumer around
     * each new TripDetails.
     */
    public DispatchingConsumer lastState;

    public OrderTrackingPresenter(
            OrderContext context,
            PhoneNumberResolver nameResolver,
            AddressFormatter addressFormatter) {
        super(context);
        this.nameResolver = nameResolver;
        // The AddressFormatter is kept as the holder's second element. handleEvent reads it back
        // by casting pricingHelper.second; TripStatusBinder reads the first as the Localization of the texts.
        pricingHelper = new TaggedHolder(10, new app.i18n.Localization(context), addressFormatter);

        // Only works because createViewState returns a OrderTrackingBindings. Changing that type breaks
        // every cast in this class. The session builds it on demand: here, now that the holder is set.
        ensureModel();
        OrderTrackingBindings view = (OrderTrackingBindings) this.view;
        // ratingBar later receives the label/amount PairKey rows built in the trip-details case;
        // its adapter is set only once, here.
        view.ratingBar.setAdapter(new DispatchAdapter(3));
        // routeMap later receives the StopItem list from the trip-details case, and this binder
        // keeps a reference back to this presenter.
        view.routeMap.setAdapter(new TripStatusBinder(this));
        // Stays disabled until a PaidStatus arrives and fills it.
        view.statusLabel.setEnabled(false);
        // The texts set here are not changed again by handleEvent, which only toggles etaIcon and
        // changes tripLayout's title and enabled state.
        view.etaIcon.setItems(routeInfo().deleteOrderText());
        view.messageButton.setItems(routeInfo().messageText());
        view.tripLayout.setText(icons.get("IC_MESSAGE"));
        // From now on headerView's toggle is driven by command 10.
        view.headerView.setEnabled(false);

        // Registered last, once the bindings exist, with a click handler tagged 0.
        register(new ActionCallback(new TripInfoClickHandler(this, 0), 4));
    }

    /**
     * Builds the screen's outgoing event stream. Clicks on navigator, cancelButton, tripLayout and
     * etaIcon map to fixed OrderCancelAction values. Two further sources are added: the mapped
     * positionTracker stream and the results of view.host, the same host that commands 8 and 9
     * show their sheet and dialog on.
     */
    @Override
    public final ActivityObservable events() {
        Binder binder = new Binder(this, new ResultMapper(0));
        OrderTrackingBindings view = (OrderTrackingBindings) this.view;

        binder.bind(view.navigator, OrderCancelAction.EXIT);
        // The positionTracker stream goes through two MappedOperator stages with TripStatusBinder
        // instances tagged 5 and then 3, and only the outer result is added as a source.
        ActivityObservable obs = com.bumptech.glide.d_2.p(
                new MappedOperator(view.positionTracker.stream, new TripStatusBinder(this), 5));
        binder.addSource(com.bumptech.glide.d_2.p(new MappedOperator(obs, new TripStatusBinder(this), 3)));
        binder.bind(view.cancelButton, OrderCancelAction.CALL_TO_COMPANY);
        binder.bind(view.tripLayout, OrderCancelAction.MESSAGE_DRIVER);
        binder.bind(view.etaIcon, OrderCancelAction.DELETE_ORDER);
        binder.addSource(view.host.results);

        return binder.build();
    }

    /**
     * Creates one presenter per widget field, each with a binder built from its own tag:
     * SharedBinders for tags 26 to 29, TripInfoBinders for 0 to 19. The navigator, search,
     * positionTracker and host fields are used in this class but are not assigned here.
     */
    @Override
    public final BaseSessionHost createViewState() {
        // Every field used by the constructor or handleEvent must be assigned here or by
        // OrderTrackingBindings itself, since they are dereferenced without null checks.
        OrderTrackingBindings state = new OrderTrackingBindings(this);
        state.statusTitle = new SimpleTextPresenter(state, new SharedBinders(26));
        state.stateLabel = new SimpleTextPresenter(state, new SharedBinders(28));
        state.statusLabel = new SimpleTextPresenter(state, new TripInfoBinders(3));
        state.priceLabel = new SimpleTextPresenter(state, new TripInfoBinders(4));
        state.breakdownSection = new BindablePresenter(state, new TripInfoBinders(5));
        state.ratingBar = new HeaderField(state, new TripInfoBinders(6));
        state.timeLabel = new SimpleTextPresenter(state, new TripInfoBinders(8));
        state.vehicleLabel = new SimpleTextPresenter(state, new TripInfoBinders(9));
        state.routeMap = new HeaderField(state, new TripInfoBinders(10));
        state.etaLabel = new SimpleTextPresenter(state, new TripInfoBinders(11));
        state.distanceLabel = new SimpleTextPresenter(state, new TripInfoBinders(7));
        state.driverSection = new BindablePresenter(state, new TripInfoBinders(12));
        state.messageButton = new SimpleTextPresenter(state, new TripInfoBinders(13));
        state.phoneLabel = new SimpleTextPresenter(state, new TripInfoBinders(14));
        state.nameLabel = new SimpleTextPresenter(state, new TripInfoBinders(15));
        state.suffixLabel = new SimpleTextPresenter(state, new TripInfoBinders(16));
        state.tripLayout = new MessageButtonPresenter(state, new TripInfoBinders(17));
        state.headerView = new BindablePresenter(state, new TripInfoBinders(18));
        state.infoLabel = new SimpleTextPresenter(state, new TripInfoBinders(19));
        state.cancelButton = new ActionButton(state, new SharedBinders(27));
        state.driverVehicleLabel = new SimpleTextPresenter(state, new SharedBinders(29));
        state.etaIcon = new ActionButton(state, new TripInfoBinders(0));
        state.orderNoteLabel = new SimpleTextPresenter(state, new TripInfoBinders(1));
        state.orderNoteTitle = new SimpleTextPresenter(state, new TripInfoBinders(2));
        return state;
    }

    /**
     * Dispatches on the ordinal of OrderCommand, so reordering that enum changes which case
     * runs. Payloads: 0 to 4 and 10 are Boolean, 5 TripDetails, 6 Money, 7 PaidStatus, 9
     * CancellationInfo; 8 ignores its payload. A null Boolean payload throws on unboxing.
     */
    @Override
    public final void handleEvent(ActionPayload action) {
        // The casts assume a CommandData whose type is an OrderCommand; anything else throws
        // ClassCastException before the switch.
        ActionPayload trackingAction = (CommandData) action;
        Enum type = trackingAction.type;
        Object value = trackingAction.payload;
        int ordinal = ((OrderCommand) type).ordinal();

        OrderTrackingBindings view = (OrderTrackingBindings) this.view;
        FormatContext context = this.formatContext;
        switch (ordinal) {

            case 0:
                // True starts a search with a supplier over the route texts tagged 3 and a null
                // second argument; false clears the query.
                if ((Boolean) value)
                    view.search.setQuery(new IndexedSupplier(routeInfo(), 3), null);
                else
                    view.search.clearQuery();
                break;

            case 1: {
                Boolean cross = (Boolean) value;
                // True shows the cross icon and its string, false the left arrow and its string;
                // the icon and the title always change together.
                view.navigator.setText(icons.get(cross.booleanValue()
                        ? "CROSS"
                        : "ARROW_LEFT"));
                view.navigator.setTitle(cross.booleanValue()
                        ? context.strings().crossIcon()
                        : context.strings().arrowIcon());
            }
            break;

            case 2: {
                Boolean enabled = (Boolean) value;
                view.etaIcon.toggle.accept(enabled);
            }
            break;

            case 3:
                // Both flags feed one label, so each change recomputes the label from both flags,
                // not from this payload alone.
                cancelEnabled = (Boolean) value;
                updateActionLabel();
                break;

            case 4:
                editEnabled = (Boolean) value;
                updateActionLabel();
                break;

            // Rebuilds most of the screen from one TripDetails. Whether the trip is finished and
            // not cancelled chooses the layout: in that case the completed title, time and vehicle
            // rows are shown; otherwise the breakdown section with its driver-vehicle line and
            // price rows is shown.
            case 5: {
                TripDetails details = (TripDetails) value;

                boolean finished = details.isFixed;
                Note note = details.rating;
                Tariff driver = details.driver;
                OrderDetails order = details.company;
                boolean cancelled = details.isAvailable;
                // For example, isFixed true with isAvailable false gives completed; isFixed true
                // with isAvailable true gives the normal title.
                boolean completed = finished && !cancelled;
                RouteInfo strings = routeInfo();
                view.statusTitle.setText(completed
                        ? strings.completedTitle()
                        : strings.title());

                TripState state = details.paymentMethod;
                view.stateLabel.setText(StateLabels.describe(state, routeInfo()));

                // Same condition as completed, so the time and vehicle rows are enabled only for a
                // finished, uncancelled trip.
                boolean quoted = finished && !cancelled;
                view.timeLabel.setEnabled(quoted);
                view.vehicleLabel.setEnabled(quoted);
                if (quoted) {
                    DateFormatter dates = context.dates();
                    // The same duration value is used again below as the pickup time in the stop
                    // list.
                    view.timeLabel.setText(dates.dateTime.format(Long.valueOf(details.duration)));

                    String desc = null;
                    boolean hasDriver = driver != null || order.car != null;
                    view.vehicleLabel.setEnabled(hasDriver);
                    if (hasDriver) {
                        // The second part, when present, is appended in parentheses: first "Sedan"
                        // with detail "AB 12" gives "Sedan (AB 12)". With a null detail the text
                        // is just the first part.
                        LabelPair tagged = DriverLabels.describe(order, driver, context.strings());
                        StringBuilder builder = new StringBuilder((String) tagged.first);
                        String detail = (String) tagged.second;
                        if (detail != null)
                            builder.append(" (").append(detail).append(")");
                        desc = builder.toString();
                    }
                    // desc stays null when there is neither a driver nor a car, and the row is
                    // then disabled as well.
                    view.vehicleLabel.setItems(desc);
                }

                Money basePrice = details.origin;
                boolean showBreakdown = finished && !cancelled;
                // breakdownSection is enabled exactly when the trip is not
                // finished-and-uncancelled, and only in that case are the driver-vehicle line and
                // the price rows rebuilt; otherwise ratingBar keeps the rows it already had.
                view.breakdownSection.setEnabled(!showBreakdown);
                if (!showBreakdown) {
                    String desc = null;
                    boolean hasDriver = driver != null || order.car != null;
                    // Same text as the vehicle row above, written to driverVehicleLabel for this
                    // layout.
                    view.driverVehicleLabel.setEnabled(hasDriver);
                    if (hasDriver) {
                        LabelPair tagged = DriverLabels.describe(order, driver, context.strings());
                        StringBuilder builder = new StringBuilder((String) tagged.first);
                        String detail = (String) tagged.second;
                        if (detail != null)
                            builder.append(" (").append(detail).append(")");
                        desc = builder.toString();
                    }
                    view.driverVehicleLabel.setText(desc);

                    LocalizedStrings strings1 = context.strings();
                    RouteInfo strings2 = routeInfo();
                    NumberFormatter numbers = context.numbers();
                    MoneyFormatter money = context.money();

                    // Rows are added in a fixed order: origin, dropoff, destination, pickup, stop,
                    // cost, one row per charge, then payments. A null amount leaves its row out.
                    ArrayList<PairKey> pairs = new ArrayList<>();
                    Money pickupDiscount = details.stop;
                    Money pickupPrice = details.pickup;
                    Money dropoffDiscount = details.destination;
                    Money dropoffPrice = details.dropoff;

                    if (basePrice != null) {
                        String label = strings2.originLabel();
                        String value1 = money.formatMoney(basePrice);
                        pairs.add(new PairKey(label, value1));
                    }
                    if (dropoffPrice != null) {
                        String label = strings2.dropoffLabel();
                        String value1 = money.formatMoney(dropoffPrice);
                        pairs.add(new PairKey(label, value1));
                    }
                    if (dropoffDiscount != null) {
                        String label = strings2.destinationLabel();
                        String value1 = money.formatMoney(dropoffDiscount);
                        pairs.add(new PairKey(label, value1));
                    }
                    if (pickupPrice != null) {
                        String label = strings1.pickupLabel();
                        String value1 = money.formatMoney(pickupPrice);
                        pairs.add(new PairKey(label, value1));
                    }
                    if (pickupDiscount != null) {
                        String label = strings2.stopLabel();
                        String value1 = money.formatMoney(pickupDiscount);
                        pairs.add(new PairKey(label, value1));
                    }
                    Money stopDiscount = details.cost;
                    if (stopDiscount != null) {
                        // The cost row joins the formatted percentage of details.distance, " (",
                        // the formatted cost amount and ")".
                        String discountInfo = LongExtractor.concat(numbers.formatPercent(details.distance),
                                " (", money.formatMoney(stopDiscount), ")");
                        String label = strings2.costLabel();
                        pairs.add(new PairKey(label, discountInfo));
                    }
                    // waypoints is read as a list of Charge, and a charge without a rate is
                    // formatted with a rate value of 0.0.
                    for (Charge charge : (ArrayList<Charge>) details.waypoints) {
                        String label = com.bumptech.glide.d_2.i(charge.kind, strings1);
                        Rate rate = charge.rate;
                        String amount = PriceBreakdownFormatter.formatCharge(charge.amount, charge.unit,
                                rate != null ? rate.value : 0.0, money, numbers);
                        pairs.add(new PairKey(label, amount));
                    }
                    ArrayList tripItems = details.items;
                    // Payment rows appear only with at least two payment items, so a single
                    // payment adds no row.
                    if (tripItems.size() > 1) {
                        for (PaidItem item : (ArrayList<PaidItem>) tripItems) {
                            String label = null;
                            // The label is chosen by the ordinal of the item's type: 0 cash, 1 the
                            // item's own label or the card text when blank, 3 bonus, 5 promo. Any
                            // other ordinal keeps label null for that row.
                            switch (item.type.ordinal()) {
                                case 0:
                                    label = strings2.cashLabel();
                                    break;

                                case 1:
                                    label = item.label;
                                    if (CollectionUtils.isBlank(label))
                                        label = strings2.cardLabel();
                                    break;

                                case 3:
                                    label = strings2.bonusLabel();
                                    break;

                                case 5:
                                    label = strings2.promoLabel();
                                    break;
                            }

                            String amount = money.formatMoney(item.amount);
                            pairs.add(new PairKey(label, amount));
                        }
                    }
                    view.ratingBar.setEnabled(true);
                    // Replaces the whole row list each time this branch runs.
                    view.ratingBar.setItems(pairs);
                }

                // startTime is shown as a duration and endTime goes through the distance rounding
                // below; each label is disabled when its value is null.
                Long eta = details.startTime;
                Long distance = details.endTime;
                view.etaLabel.setEnabled(eta != null);
                view.etaLabel.setItems(eta != null ? durationFormat().formatDuration(eta.longValue()) : null);
                view.distanceLabel.setEnabled(distance != null);
                String distanceText;
                if (distance != null) {
                    DistanceUnits units = distanceFormat(details.measure);
                    double meters = distance.longValue();
                    boolean imperial = units.imperial;
                    double rounded;
                    boolean below;
                    String unit;
                    // Short distances are shown in yards or metres, rounded to 50; longer ones in miles or kilometres.
                    if (meters < (imperial ? 1609.34 : 1000.0)) {
                        // Metric example: 730 m gives 730 / 50 = 14.6, which rounds to 15, so 750.
                        // Imperial example: 1000 m is 1093.6 yards, 21.87 rounds to 22, so 1100.
                        double small = meters / (imperial ? 0.9144 : 1.0);
                        rounded = 50.0;
                        // Anything between 0 and 50 shows as "<50". Exactly 0 fails the first test
                        // and goes through the rounding branch, showing 0.
                        if (0.0 < small && small < 50.0) {
                            below = true;
                        } else {
                            rounded = Math.round(small / 50.0) * 50L;
                            below = false;
                        }
                        unit = units.smallUnit;
                    } else {
                        // For example, 5400 m metric gives round(5.4) = 5, and 2500 m imperial
                        // gives round(1.553) = 2, each followed by the large unit.
                        rounded = Math.round(meters / (imperial ? 1609.34 : 1000.0));
                        unit = units.largeUnit;
                        below = false;
                    }
                    NumberFormatter unitNumbers = units.numbers;
                    StringBuilder builder = new StringBuilder(16);
                    if (below)
                        builder.append("<");
                    // rounded is already a whole number in both branches, so Math.round here only
                    // turns it into a long for formatLong.
                    builder.append(unitNumbers.formatLong(Math.round(rounded)));
                    // With no unit the number stands alone, without a trailing space.
                    if (unit != null) {
                        builder.append(' ');
                        builder.append(unit);
                    }
                    distanceText = builder.toString();
                } else {
                    distanceText = null;
                }
                view.distanceLabel.setText(distanceText);

                AddressFormatter helper = (AddressFormatter) pricingHelper.second;
                Vehicle vehicle = details.vehicle;
                // order is dereferenced here without a check, so the trip-details command requires
                // a non-null company.
                int stopCount = order.stopCount();
                ArrayList<StopItem> items = new ArrayList<>(stopCount);
                int lastStop = stopCount - 1;
                for (int i = 0; i < stopCount; ++i) {
                    // Index 0 is the pickup, the last index the final dropoff and the rest middle
                    // dropoffs. With one stop, index 0 is both first and last and becomes PICKUP,
                    // because that test comes first.
                    StopType stopType = i == 0
                            ? StopType.PICKUP
                            : (i == lastStop)
                            ? StopType.FINAL_DROPOFF
                            : StopType.MIDDLE_DROPOFF;
                    // Times are only known while the order is still running or after it was cancelled.
                    long time = -1L;
                    // Otherwise every row keeps -1. Middle dropoffs always keep -1; the pickup
                    // takes duration and the final dropoff takes deadline only when it is
                    // non-null.
                    if (!finished || cancelled) {
                        if (stopType == StopType.PICKUP) {
                            time = details.duration;
                        } else if (stopType == StopType.FINAL_DROPOFF) {
                            Long dropoffTime = details.deadline;
                            if (dropoffTime != null)
                                time = dropoffTime;
                        }
                    }

                    // The final dropoff's address comes from the stop Rounding.findStop picks for
                    // the vehicle, not from order.stop at that index.
                    Label address = stopType == StopType.FINAL_DROPOFF
                            ? helper.formatAddress(Rounding.findStop(order, vehicle))
                            : helper.formatAddress(order.stop(i));

                    items.add(new StopItem(address, stopType, time));
                }

                // With fewer than two stops and an arrival on the vehicle's stop, a FINAL_DROPOFF
                // row with that arrival time is appended. A one-stop order then lists PICKUP
                // followed by FINAL_DROPOFF; with two or more stops nothing is added.
                Waypoint vehicleStop = Rounding.findStop(order, vehicle);
                if (vehicleStop != null
                        && vehicleStop.arrival != null
                        && order.stopCount() < 2) {
                    ArrivalInfo eta1 = vehicleStop.arrival;
                    Label address = helper.formatAddress(Rounding.findStop(order, vehicle));
                    long time = eta1 != null
                            ? eta1.time.longValue()
                            : 0L;
                    items.add(new StopItem(address, StopType.FINAL_DROPOFF, time));
                }
                // StopItem treats PICKUP and FINAL_DROPOFF rows as the same stop across updates
                // and compares their address and time for changes.
                view.routeMap.setItems(items);

                // The whole driver block depends on a rating note. Without one, the phone, name,
                // suffix, info and cancelButton rows are not updated, only their section is
                // disabled.
                boolean hasRating = note != null;
                view.driverSection.setEnabled(hasRating);
                if (hasRating) {
                    BaseAdmin admin = note.profile();
                    String phone = CollectionUtils.trimToNull(admin == null ? null : admin.phone);
                    view.phoneLabel.setEnabled(phone != null);
                    view.phoneLabel.setText(phone);
                    ShapeInfo shape = note.profile();
                    NameParts parts = shape == null ? null : shape.name;
                    String first = CollectionUtils.trimToNull(parts == null ? null : parts.firstName);
                    shape = note.profile();
                    NameParts parts1 = shape == null ? null : shape.name;
                    String last = CollectionUtils.trimToNull(parts1 == null ? null : parts1.lastName);
                    view.nameLabel.setEnabled(first != null || last != null);
                    // Trimmed parts are joined: first "A" and last "B" give "A B", only first
                    // gives "A " and only last gives "B". With neither, the text is empty and the
                    // label is disabled.
                    view.nameLabel.setText((first != null ? first.concat(" ") : "") + (last != null ? last : ""));
                    shape = note.profile();
                    NameParts parts2 = shape == null ? null : shape.name;
                    String suffix = CollectionUtils.trimToNull(parts2 == null ? null : parts2.suffix);
                    view.suffixLabel.setEnabled(suffix != null);
                    view.suffixLabel.setText(suffix);

                    view.infoLabel.setText(details.title);

                    // The subtitle is shown as is unless the resolver returns a contact whose
                    // display name is non-null; that name then replaces it. cancelButton is
                    // enabled only when the final text has content.
                    String note1 = details.subtitle;
                    ResolvedContact b = nameResolver.resolveContact(note1);
                    if (b != null) {
                        String name = ((Contact) b).displayName();
                        if (name != null)
                            note1 = name;
                    }
                    view.cancelButton.setItems(note1);
                    view.cancelButton.setEnabled(CollectionUtils.hasText(note1));
                }

                MessagingOptions tipInfo = details.messaging;
                // messaging must be non-null; either of its two flags enables the message button.
                view.tripLayout.setEnabled(tipInfo.enabled || tipInfo.available);

                String status = order.comment;
                boolean gotStatus = CollectionUtils.hasText(status);
                view.orderNoteLabel.setEnabled(gotStatus);
                view.orderNoteTitle.setEnabled(gotStatus);
                // The note title is always set, but both note rows are enabled only when
                // order.comment has text.
                view.orderNoteTitle.setText(statusInfo().statusText());
                view.orderNoteLabel.setText(status);
                // Replaces the stored consumer with one that wraps these details, tagged 27.
                lastState = new DispatchingConsumer(details, 27);

                findPresenter().ifPresent(new TripInfoClickHandler(this, 1));
            }
            break;

            case 6: {
                Money price = (Money) value;
                // The label is disabled for a null price, but the formatted text is still set in
                // every case.
                view.priceLabel.setEnabled(price != null);
                view.priceLabel.setItems(context.money().formatMoney(price));
            }
            break;

            case 7: {
                // Formats the PaidStatus with a CancelInfoHelper tagged 12. After this enables
                // statusLabel, nothing in this class disables it again.
                String text = PriceBreakdownFormatter.format((app.status.PaidStatus) value,
                        new CancelInfoHelper(this, 12), context.strings(), context.money());
                view.statusLabel.setItems(text);
                view.statusLabel.setEnabled(true);
            }
            break;

            case 8: {
                // Builds a support sheet with a call action (event tag 5) as the primary action
                // and a message action (tag 21) as the secondary one, then shows it through the
                // host.
                SheetBuilder actions = new SheetBuilder(4);
                actions.title = context.strings().supportHeader();
                actions.addAction(new EventFactory(5), context.strings().callLabel());
                actions.addSecondaryAction(new EventFactory(21), context.strings().messageLabel());
                view.host.show(actions.build());
            }
            break;

            case 9: {
                CancellationInfo info = (CancellationInfo) value;
                OrderCancelAction cancelAction = OrderCancelAction.HANDLE_ORDER_CANCELLATION;
                // The dialog built from the CancellationInfo carries a HANDLE_ORDER_CANCELLATION
                // event with a null payload.
                DialogModel items = CancellationDialogs.build(context, info, new EnumObjectEvent(cancelAction, null), null);
                view.host.show(items);
            }
            break;

            case 10: {
                Boolean active = (Boolean) value;
                // The same flag picks the tripLayout title and drives headerView's toggle.
                String statusText = active.booleanValue()
                        ? routeInfo().activeStatusText()
                        : routeInfo().inactiveStatusText();
                view.tripLayout.setTitle(statusText);

                view.headerView.toggle.accept(active);
            }
            break;

            default:
                // Ordinals above 10 change nothing.
                break;
        }
    }

    /**
     * Cancel wins over edit: with both flags true the cancel message is shown. With neither, the
     * value is null and positionTracker is disabled.
     */
    public final void updateActionLabel() {
        String message = null;
        if (cancelEnabled)
            message = routeInfo().cancelMessage();
        else if (editEnabled)
            message = routeInfo().editMessage();

        OrderTrackingBindings view = (OrderTrackingBindings) this.view;
        view.positionTracker.setValue(message);
        view.positionTracker.setEnabled(cancelEnabled || editEnabled);
    }
}
