/*
 * Drives one of two screens, chosen by the kind passed to the constructor: kind 0 is a ticket
 * detail screen held in a ScreenHolder, and any other kind is a preorder summary held in a
 * ScreenState. createModel builds the matching tree of child presenters. buildActions turns clicks
 * and streams on those children into action enum values. onEvent pushes incoming payloads into the
 * same children or shows dialogs through the holder's host. All three methods switch on the same
 * final kind, so the casts of this.model in buildActions and onEvent match the object createModel
 * returned.
 */
package app.checkout2;

import com.google.android.gms.internal.measurement.l4_2;

import app.ui.model.PreorderInfoState;
import app.ui.model.PreorderCommand;
import app.ui.model.PlacesEvent;
import app.ui.model.TariffWithPrice;
import app.ui.model.PointInfo;
import ticket.TicketDetailEvent;
import ticket.TicketDetailEventType;

import text.LongExtractor;

import app.event.OrderScheduleAction;
import app.event.CalendarAction;

import java.util.List;

import app.api.StopPoint;
import transit.RequestError;

import app.dialogs.DialogBuilder;
import app.dialogs.DialogModel;
import app.dialogs.MessageDialog;

import app.message.Address;
import app.message.Money;

import app.callbacks.Binder;

import reactive.ActivityObservable;

import app.common.DataType;

import app.ui6.BaseBindablePresenter;
import app.ui6.BindablePresenter;
import app.ui6.ListPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TabsPresenter;
import app.ui6.TextFieldPresenter;
import app.ui6.TextPresenter;

import app.dns2.SearchPresenter;

import app.failure.Failure;
import app.base.BaseFragment;
import app.buttons.DialogButton;
import app.threeds2.BinaryFactoryFunction;
import app.threeds2.ValueMapperFunction;
import app.util3.CollectionUtils;
import app.util3.Label;
import app.context.OrderContext;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import coverage.ServiceAvailability;
import factory.EventFactory;
import fw.AddressFormatter;
import app.format.MoneyFormatter;
import app.store.WaypointValue;
import app.screen3.ScreenState;
import app.mapper2.ValueMapper;
import queries.SearchQuery;
import app.route.RouteInfo;
import slider.SliderMode;
import supply.ValueSupplier;
import texts.CommonTexts;
import app.notification.ViewModelMapper;
import app.session2.ButtonSpec;
import app.session2.ButtonStyle;

/**
 * model, context, resolver, log and the routeInfo, errors and labels helpers used below are not
 * declared here, so they come from BaseFragment or its supertypes.
 */
public final class TicketDetailPresenter extends BaseFragment {

    /**
     * Screen selector fixed at construction: 0 selects the ticket detail branch of every switch
     * below, and any other value selects the preorder branch.
     */
    public final int kind;
    /**
     * The constructor does not set this. onEvent dereferences it to format a non-null waypoint in
     * the kind 0 branch, and to format origin and destination in the preorder branch, so it has to
     * be assigned before those events arrive.
     */
    public AddressFormatter labelFormatter;

    /**
     * record is passed to BaseFragment, and detailType becomes kind. Because kind is final, the
     * model type stays the same for the life of the instance.
     */
    public TicketDetailPresenter(OrderRecord record, int detailType) {
        super(record);
        kind = detailType;
    }

    /**
     * Reads this.model, so createModel must already have built the holder for this kind; the cast
     * below would fail on a holder of the other type.
     */
    @Override
    public final ActivityObservable buildActions() {
        switch (kind) {
            case 0: {
                Binder binder = new Binder(this, new EventFactory(29));
                // The children read here are the ones createModel assigned for kind 0, plus host,
                // whose dialogs report their button choices back.
                ScreenHolder screenView = (ScreenHolder) this.model;

                // Each of these four children maps a click to one OrderScheduleAction, from exit
                // through cancel.
                binder.bindClick(screenView.listener, OrderScheduleAction.EXIT);
                binder.bindClick(screenView.iconHolder, OrderScheduleAction.SHOW_PICKUP_DETAILS);
                binder.bindClick(screenView.progressHolder, OrderScheduleAction.ORDER);
                binder.bindClick(screenView.closeIcon, OrderScheduleAction.CANCEL);
                // Button results from dialogs shown through screenView.host come back through
                // this binding.
                binder.bindDialogResults(screenView.host.results);

                return binder.build();
            }
            default: {
                Binder binder = new Binder(this, new BinaryFactoryFunction(11));
                // Preorder kind: the holder built by the default branch of createModel.
                ScreenState s = (ScreenState) this.model;

                // Two different children both map to CalendarAction.EXIT, so either one closes the
                // screen.
                binder.bindClick(s.callback, CalendarAction.EXIT);
                binder.bindClick(s.listener, CalendarAction.EXIT);

                // Values emitted by the resultListener child's callbacks become ADD_TO_CALENDAR
                // actions, mapped by a ValueMapperFunction that receives this presenter.
                binder.bindStream(s.resultListener.callbacks, CalendarAction.ADD_TO_CALENDAR, new ValueMapperFunction(this, 3));
                return binder.build();
            }
        }
    }

    /**
     * Builds the child presenters for the current kind. Each child gets the holder as its parent
     * and its own mapper instance.
     */
    @Override
    public final BaseBindablePresenter createModel() {
        switch (kind) {
            case 0: {
                // The fields set below are the ones that buildActions and onEvent later reach by
                // casting this.model back to ScreenHolder.
                ScreenHolder screenView = new ScreenHolder(this);

                screenView.listener = new ListPresenter(screenView, new ViewModelMapper(11));
                screenView.dialogState = new TabsPresenter(screenView, new ViewModelMapper(20));
                screenView.titleText = new SimpleTextPresenter(screenView, new ViewModelMapper(21));
                screenView.subtitleText = new SimpleTextPresenter(screenView, new ViewModelMapper(22));
                screenView.buttonState = new TextFieldPresenter(screenView, new ViewModelMapper(23));
                screenView.primaryButton = new SimpleTextPresenter(screenView, new ViewModelMapper(24));
                screenView.secondaryButton = new SimpleTextPresenter(screenView, new ViewModelMapper(12));
                screenView.iconHolder = new SimplePresenter(screenView, new ViewModelMapper(13));
                screenView.headerView = new BindablePresenter(screenView, new ViewModelMapper(14));
                screenView.progressHolder = new TextPresenter(screenView, new ViewModelMapper(15));
                screenView.footerText = new SimpleTextPresenter(screenView, new ViewModelMapper(16));
                screenView.bodyView = new BindablePresenter(screenView, new ViewModelMapper(17));
                screenView.hintText = new SimpleTextPresenter(screenView, new ViewModelMapper(18));
                screenView.closeIcon = new SimplePresenter(screenView, new ViewModelMapper(19));

                return screenView;
            }
            default: {
                // Preorder holder. Its panels are filled only by the SHOW_PREORDER_INFO branch of
                // onEvent.
                ScreenState s = new ScreenState(this);

                s.callback = new SimplePresenter(s, new ValueMapper(3));
                s.topPanel = new SimpleTextPresenter(s, new ValueMapper(6));
                s.bottomPanel = new SimpleTextPresenter(s, new ValueMapper(7));
                s.mapPanel = new SimpleTextPresenter(s, new ValueMapper(8));
                s.headerPanel = new SimpleTextPresenter(s, new ValueMapper(9));
                s.footerPanel = new SimpleTextPresenter(s, new ValueMapper(10));
                s.sheet = new BindablePresenter(s, new ValueMapper(11));
                s.bannerPanel = new SimpleTextPresenter(s, new ValueMapper(12));
                s.overlayPanel = new SimpleTextPresenter(s, new ValueMapper(13));
                // listener and resultListener are the children bound in buildActions: the first to
                // EXIT, the second to the ADD_TO_CALENDAR stream.
                s.listener = new SimplePresenter(s, new ValueMapper(4));
                s.resultListener = new SimplePresenter(s, new ValueMapper(5));

                return s;
            }
        }
    }

    /**
     * Dispatches on kind, then on the event type. Each case casts the payload to the class it
     * expects, so a sender must pair every event type with the matching payload class.
     */
    @Override
    public final void onEvent(ActionEvent event) {
        switch (kind) {
            case 0: {
                // The cast assumes kind 0 only ever receives TicketDetailEvent instances.
                ActionPayload ticketEvent = (TicketDetailEvent) event;
                Object data = ticketEvent.payload;
                // The case is picked by the type's ordinal, so reordering the
                // TicketDetailEventType constants changes which branch runs.
                int ordinal = ((TicketDetailEventType) ticketEvent.type).ordinal();
                // Every single-button dialog below gives its button this same style.
                ButtonStyle priority = ButtonStyle.PRIMARY;
                // Cases 0 and 5 share this variable, and it starts null. A branch that never
                // assigns it passes null on, which clears the target text.
                String text = null;
                OrderContext ctx = context;
                BaseBindablePresenter view = (BaseBindablePresenter) this.model;

                switch (ordinal) {
                    case 0: {
                        // A null waypoint leaves both lines null. That clears title and subtitle
                        // and sets both of their flags to false.
                        WaypointValue point = (WaypointValue) data;
                        String text2;

                        if (point != null) {
                            // The formatter splits the address into a first and a last line, shown
                            // as title and subtitle.
                            Label label = labelFormatter.formatItemAddress(point);
                            text = label.first;
                            text2 = label.last;
                        } else {
                            text2 = null;
                        }

                        ((ScreenHolder) view).titleText.setItems(text);
                        ((ScreenHolder) view).titleText.titleProperty.update(CollectionUtils.isNotEmpty(text));
                        ((ScreenHolder) view).subtitleText.setItems(text2);
                        ((ScreenHolder) view).subtitleText.titleProperty.update(CollectionUtils.isNotEmpty(text2));
                        break;
                    }
                    case 1: {
                        // Case 1 fills the three tab texts according to service availability.
                        ServiceAvailability availability = (ServiceAvailability) data;
                        TabsPresenter tabs = ((ScreenHolder) view).dialogState;
                        // The flag is true for any availability other than UNKNOWN and AVAILABLE.
                        tabs.setTitle(availability != ServiceAvailability.UNKNOWN && availability != ServiceAvailability.AVAILABLE);
                        // Ordinal 1 fills the three texts with no-service strings, and ordinal 3
                        // fills them with third-party strings. Ordinals 0 and 2 fall through to
                        // the clearing block below. Any other ordinal breaks out early and leaves
                        // the texts as they were.
                        int availabilityOrdinal = availability.ordinal();
                        if (availabilityOrdinal != 0) {
                            if (availabilityOrdinal == 1) {
                                tabs.pagerPresenter.setItems(resolver.get("MAP_CARD_NO_SERVICE"));
                                tabs.leftPresenter.setItems(routeInfo().noServiceTitle());
                                tabs.rightPresenter.setItems(routeInfo().noServiceMessage());
                                break;
                            }
                            if (availabilityOrdinal != 2) {
                                if (availabilityOrdinal != 3) {
                                    break;
                                }
                                tabs.pagerPresenter.setItems(resolver.get("MAP_CARD_THIRD_PARTY"));
                                tabs.leftPresenter.setItems(routeInfo().thirdPartyTitle());
                                tabs.rightPresenter.setItems(routeInfo().thirdPartyMessage());
                                break;
                            }
                        }
                        // Reached only for ordinals 0 and 2.
                        tabs.pagerPresenter.setItems(null);
                        tabs.leftPresenter.setItems(null);
                        tabs.rightPresenter.setItems(null);
                        break;
                    }
                    case 2: {
                        // True installs a SearchQuery built from the common texts; false clears
                        // the query.
                        if ((Boolean) data) {
                            SearchPresenter search = ((ScreenHolder) view).search;
                            CommonTexts texts = ctx.commonTexts();
                            search.setQuery(new SearchQuery(texts, 2), null);
                            break;
                        }
                        ((ScreenHolder) view).search.clearQuery();
                        break;
                    }
                    case 3: {
                        PointInfo info = (PointInfo) data;
                        // Maps the state ordinal to a slider mode. Ordinal 0 (empty) and 1
                        // (progress) clear the duration, and 2 (time) shows info.time. Ordinal 3
                        // (dragging) only switches the mode and keeps whatever duration is already
                        // shown. Other ordinals change nothing.
                        switch (DataType.ordinalOf(info.state)) {
                            case 1: {
                                ((ScreenHolder) view).buttonState.setItems(SliderMode.PROGRESS);
                                updateDuration(null);
                                break;
                            }
                            case 2: {
                                ((ScreenHolder) view).buttonState.setItems(SliderMode.TIME);
                                updateDuration(info.time);
                                break;
                            }
                            case 3: {
                                ((ScreenHolder) view).buttonState.setItems(SliderMode.DRAGGING);
                                break;
                            }
                            case 0: {
                                ((ScreenHolder) view).buttonState.setItems(SliderMode.EMPTY);
                                updateDuration(null);
                                break;
                            }
                        }
                        break;
                    }
                    // The Boolean payload directly enables or disables the progress holder.
                    case 4: {
                        ((ScreenHolder) view).progressHolder.enabledProperty.update((Boolean) data);
                        break;
                    }
                    case 5: {
                        TextPresenter progress = ((ScreenHolder) view).progressHolder;
                        // Builds the price text for the progress holder from the tariff's service
                        // ordinal.
                        TariffWithPrice price = (TariffWithPrice) data;

                        // A null tariff clears the text.
                        if (price == null) {
                            text = null;
                        } else {
                            Money p = price.price;
                            // Service ordinal 0 wraps the formatted price in the route's
                            // price-from phrase, but only when a price is present. Ordinal 1
                            // prefixes the raw formatted amount with "~ ", and ordinal 2 shows the
                            // formatted amount as is. Any other ordinal, or ordinal 0 with no
                            // price, leaves text null, so the holder is cleared.
                            switch (price.service.ordinal()) {
                                case 0: {
                                    RouteInfo info = routeInfo();
                                    MoneyFormatter formatter = ctx.moneyFormatter();
                                    if (p != null) {
                                        text = info.priceFrom(formatter.formatMoney(p));
                                    }
                                    break;
                                }
                                case 1: {
                                    text = DataType.concat("~ ", ctx.moneyFormatter().formatMoneyRaw(p));
                                    break;
                                }
                                case 2: {
                                    text = ctx.moneyFormatter().formatMoney(p);
                                    break;
                                }
                            }
                        }
                        progress.setText(text);
                        break;
                    }
                    case 6: {
                        // While loading, the list, progress and icon children get false and the
                        // body gets true; when loading ends, the flags are reversed.
                        boolean loading = (Boolean) data;
                        ScreenHolder s = (ScreenHolder) view;
                        s.listener.setTitle(!loading);
                        s.bodyView.activeProperty.set(loading);
                        s.progressHolder.setTitle(!loading);
                        s.iconHolder.setTitle(!loading);
                        break;
                    }
                    case 7: {
                        RouteInfo route = routeInfo();
                        CommonTexts texts = ctx.commonTexts();
                        // Two-button dialog. Confirm sends TicketDialogAction(0), and later sends
                        // action 21, which is also used by the OK and cancel buttons of every
                        // dialog in this method except case 9.
                        DialogBuilder builder = new DialogBuilder(4);

                        builder.title = route.planTitle();
                        builder.message = route.planMessage();
                        builder.addButton(new TicketDialogAction(0), texts.confirm());
                        builder.setCancelButton(new TicketDialogAction(21), texts.later());

                        ((ScreenHolder) view).host.show(builder.build());
                        break;
                    }
                    case 8: {
                        RouteInfo route = routeInfo();
                        // Single-button notice: title and message come from the route, and OK
                        // sends action 21.
                        TicketDialogAction action = new TicketDialogAction(21);
                        String label = ctx.commonTexts().ok();
                        DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                        String title = route.noticeTitle();
                        String message = route.noticeMessage();

                        ((ScreenHolder) view).host.show(new MessageDialog(title, message, callback));
                        break;
                    }
                    case 9: {
                        // Unlike the other OK buttons, this one carries an
                        // app.checkout2.EventFactory(29) rather than TicketDialogAction(21). The
                        // dialog has no title.
                        app.checkout2.EventFactory action = new app.checkout2.EventFactory(29);
                        String label = ctx.commonTexts().ok();
                        DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                        String message = routeInfo().unavailableMessage();

                        ((ScreenHolder) view).host.show(new MessageDialog(null, message, callback));
                        break;
                    }
                    // Contact prompt: the route's action button sends TicketDialogAction(4), and
                    // cancel sends 21.
                    case 10: {
                        RouteInfo route = routeInfo();
                        DialogBuilder builder = new DialogBuilder(4);

                        builder.title = route.contactTitle();
                        builder.message = route.contactMessage();
                        builder.addButton(new TicketDialogAction(4), route.contactAction());
                        builder.setCancelButton(new TicketDialogAction(21), ctx.commonTexts().cancel());

                        ((ScreenHolder) view).host.show(builder.build());
                        break;
                    }
                    // Route choice: the two options send actions 1 and 2, and cancel sends 21.
                    case 11: {
                        RouteInfo route = routeInfo();
                        DialogBuilder builder = new DialogBuilder(4);

                        builder.title = route.routeTitle();
                        builder.message = route.routeMessage();
                        builder.addButton(new TicketDialogAction(1), route.routeFirstOption());
                        builder.addButton(new TicketDialogAction(2), route.routeSecondOption());
                        builder.setCancelButton(new TicketDialogAction(21), ctx.commonTexts().cancel());

                        ((ScreenHolder) view).host.show(builder.build());
                        break;
                    }
                    // Untitled message with a single OK button.
                    case 12: {
                        TicketDialogAction action = new TicketDialogAction(21);
                        String label = ctx.commonTexts().ok();
                        DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                        String message = routeInfo().achievementMessage();

                        ((ScreenHolder) view).host.show(new MessageDialog(null, message, callback));
                        break;
                    }
                    case 13: {
                        // A null error shows the generic message from errors(). Otherwise the
                        // RequestError ordinal picks a route-specific message, and every branch
                        // assigns row before it is shown.
                        RequestError status = (RequestError) data;
                        DialogModel row;

                        if (status == null) {
                            TicketDialogAction action = new TicketDialogAction(21);
                            String label = ctx.commonTexts().ok();
                            DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                            String message = errors().generic();

                            row = new MessageDialog(null, message, callback);
                        } else {
                            switch (status.ordinal()) {
                                case 1: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = routeInfo().requestErrorMessage();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                                // Ordinal 20 builds a titled dialog whose only button is retry,
                                // sending TicketDialogAction(3). No cancel button is set on it.
                                case 20: {
                                    RouteInfo info = routeInfo();
                                    DialogBuilder builder = new DialogBuilder(4);

                                    builder.title = info.retryTitle();
                                    builder.message = info.retryMessage();
                                    builder.addButton(new TicketDialogAction(3), info.retryAction());

                                    row = builder.build();
                                    break;
                                }
                                case 21: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = routeInfo().pointErrorMessage();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                                case 22: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = routeInfo().distanceErrorMessage();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                                case 23: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = routeInfo().timeErrorMessage();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                                case 24: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = routeInfo().tariffErrorMessage();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                                case 25: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = routeInfo().limitErrorMessage();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                                // Ordinals without their own case, such as 0 and 2 to 19, use the
                                // error's toString() as the message.
                                default: {
                                    TicketDialogAction action = new TicketDialogAction(21);
                                    String label = ctx.commonTexts().ok();
                                    DialogButton callback = new DialogButton(action, new ButtonSpec(label, priority));
                                    String message = status.toString();

                                    row = new MessageDialog(null, message, callback);
                                    break;
                                }
                            }
                        }

                        ((ScreenHolder) view).host.show(row);
                        break;
                    }
                    case 14: {
                        // The same flag activates the footer and decides whether it shows the
                        // repeat label or null.
                        boolean show = (Boolean) data;
                        ScreenHolder s = (ScreenHolder) view;

                        s.footerText.activeProperty.set((Boolean) data);
                        s.footerText.setItems(show ? routeInfo().repeatLabel() : null);
                        break;
                    }
                    // A Failure payload is turned into a dialog model by a helper, using a mapper,
                    // the common texts and the resolver. It is shown on the same host as the other
                    // dialogs.
                    case 15: {
                        ((ScreenHolder) view).host.show(l4_2.b((Failure) data, new ViewModelMapper(25), ctx.commonTexts(), resolver));
                        break;
                    }
                    case 16: {
                        // Each StopPoint in the list becomes one button, added after the cancel
                        // button. An empty list gives a dialog with only its cancel button.
                        List list = (List) data;
                        DialogBuilder builder = new DialogBuilder(4);

                        builder.title = routeInfo().scheduleTitle();
                        builder.message = routeInfo().scheduleMessage();
                        builder.setCancelButton(new TicketDialogAction(21), ctx.commonTexts().cancel());

                        for (Object stop : list) {
                            StopPoint point = (StopPoint) stop;
                            // The button's action wraps the stop itself, so the choice that comes
                            // back is tied to that point.
                            ValueSupplier q = new ValueSupplier(point, 10);
                            String label = ctx.localize(point.name);
                            String notes = ctx.localize(point.note);

                            // A localized note is added below the name after a newline; with no
                            // note, the label is the name alone.
                            if (notes != null) {
                                label = LongExtractor.join(label, "\n", notes);
                            }
                            builder.addButton(q, label);
                        }

                        ((ScreenHolder) view).host.show(builder.build());
                        break;
                    }
                    default: {
                        // Unknown ordinals are logged and otherwise ignored.
                        log.warn("Unexpected value: ".concat(String.valueOf(ticketEvent.type)));
                        break;
                    }
                }
                return;
            }
            default: {
                // Preorder kind: only SHOW_PREORDER_INFO is handled, and other commands fall
                // through to the return.
                ActionPayload placesEvent = (PlacesEvent) event;
                if (placesEvent.type == PreorderCommand.SHOW_PREORDER_INFO) {
                    PreorderInfoState preorderInfo = (PreorderInfoState) placesEvent.payload;
                    ScreenState screenView = (ScreenState) this.model;

                    // The same time value is formatted twice: as a date in the bottom panel and as
                    // a time of day in the map panel.
                    screenView.bottomPanel.setItems(context.dates().dateFormat.format(preorderInfo.time));
                    screenView.mapPanel.setItems(context.dates().timeFormat.format(preorderInfo.time));

                    // When the address is hidden, the header flag is false and its text is not
                    // updated.
                    boolean showHeader = !preorderInfo.addressHidden;
                    screenView.headerPanel.setTitle(showHeader);

                    if (showHeader) {
                        Address address = preorderInfo.origin.address;
                        String line = null;
                        // First non-null of title, street, locality and area
                        if (address != null) {
                            line = address.poiName;
                            if (line == null) {
                                line = address.street;
                            }
                            if (line == null) {
                                line = address.locality;
                            }
                            if (line == null) {
                                line = address.district;
                            }
                        }
                        // If the address is null, or all four fields are null, the header keeps
                        // its earlier text.
                        if (line != null) {
                            screenView.headerPanel.setItems(line);
                        }
                    }

                    // The footer always shows the full formatted origin, even when the header is
                    // hidden.
                    screenView.footerPanel.setItems(labelFormatter.formatAddress(preorderInfo.origin).text());

                    // Without a destination, the sheet flag is false and the banner text is left
                    // as it was.
                    boolean hasDest = preorderInfo.destination != null;
                    screenView.sheet.setTitle(hasDest);

                    if (hasDest) {
                        screenView.bannerPanel.setItems(labelFormatter.formatAddress(preorderInfo.destination).text());
                    }
                }
                return;
            }
        }
    }

    /**
     * Fills the two duration texts of the ticket screen, so it only works when kind is 0. A null
     * time clears both texts.
     */
    public void updateDuration(Long timeMs) {
        ScreenHolder screenView = (ScreenHolder) this.model;
        // Example: 90,000 ms is divided to 1.5 and rounds to 2. 20,000 ms is first raised to
        // 60,000, which gives 1.
        boolean hasData = timeMs != null;

        // The unit label is shown exactly when a duration is present.
        screenView.secondaryButton.setItems(hasData ? labels().minutesShort() : null);
        // Shown in whole minutes, at least one
        screenView.primaryButton.setItems(!hasData ? null : context.durations().formatLong(Math.round(Math.max(timeMs, 60000L) / 60000.0d)));
    }
}
