/*
 * Builds the object for one kind of request by casting context and payload to the types that kind
 * expects. Most kinds construct a screen controller on the host's ComponentHolder and set its
 * transition. Kinds 0 and 1 also store the new StatusPresenter on their step, where
 * AuthEventDispatcher later updates it. Kind 11 returns a Boolean and the default kind returns a
 * set of pickup stops. Kind 10 has no case, so it reaches the default and casts context to
 * PickupQuery.
 */
package app.action;

import app.account.sync.SharedPrefs;
import app.api.BookingStage;
import app.api.CompanyServiceInfo;
import app.message.ContactInfo;
import app.api.ErrorDetails;
import app.presenters.UserInfoPresenter;
import app.api.LocationType;
import app.api.RegionInfoResponse;
import app.api.StopPoint;
import app.api.WorkingZone;
import app.callbacks.BaseHost;
import app.contact.ContactLinksPresenter;
import app.controller.Controller;
import app.payment.charge.ChargeRecord;
import app.screens.TransactionScreen;
import app.presenters.FilterPresenter;
import app.state.StateHolder;
import app.dispatch9.TransitionHost;
import app.presenters.PreorderPresenter;
import app.scheduling.TimeSource;
import app.geo.Formatter;
import app.media.ImageSource;
import logging.Logger2;
import app.message.Address2;
import app.message.Address;
import app.message.MeasurementSystem;
import app.message.Point2;
import app.metadata.ProxyHolder;
import app.context.OrderContext;
import app.payment2.PaymentRequest;
import app.phone.DateBounds;
import app.phone.DateBoundsCommand;
import app.phone.ImageCommand;
import app.phone.UrlCommand;
import app.phone.UrlOpenCommand;
import app.pickup.PickupQuery;
import app.places.PlaceType;
import app.places.suggest.SavedPlace;
import app.presenters.CodeEntryPresenter;
import app.presenters.PlaceEditPresenter;
import app.presenters.OrderDetailsPresenter;
import app.presenters.WalletPresenter;
import app.screens.ConsentPresenter;
import app.screens.EventFactory;
import app.screens.ExternalUrlPresenter;
import app.screens.NotificationsPresenter;
import app.screens.ScreenState;
import app.screens.TimeOffsetPresenter;
import app.session2.SessionState;
import app.status.StatusPresenter;
import app.tasks.ComponentHolder;
import scheduler.Scheduler;
import app.transition.TransitionType;
import app.units.UnitFormatter;
import app.util3.CollectionUtils;
import app.util.DateUtils;
import views.NamedBytes;
import app.zones.ZoneUtils;
import phonecode.ListItem;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public final class ScreenFactory implements Supplier, java.util.function.Predicate {
    /**
     * Selects the branch in get. test ignores it.
     */
    public final int kind;
    public final Object context;
    public final Object payload;

    public ScreenFactory(int kind, Object context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    /** Kind 21 (the order confirmation's selected stops): a stop stays when the ride's route tags (payload) hold it. */
    @Override
    public final boolean test(Object stop) {
        // Works for any kind, but payload must be a Collection or this throws ClassCastException.
        return ((java.util.Collection) payload).contains(stop);
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        TransitionType toBottom = TransitionType.TO_BOTTOM;
        String nullString = null;
        TransitionType leftToRight = TransitionType.LEFT_TO_RIGHT;
        Object payload = this.payload;
        Object context = this.context;
        switch (kind) {
            case 0: {
                InitializeAppStep step = (InitializeAppStep) context;
                SessionState state = (SessionState) payload;
                Controller controller = step.flow;
                Scheduler scheduler = step.stateListener;
                StatusPresenter dialog = new StatusPresenter(controller.context, scheduler);
                // Stored on the step before update, so AuthEventDispatcher kind 0 can finish this
                // dialog later through step.controller.
                step.controller = dialog;
                dialog.message = step.session.errorMessage;
                dialog.update(state);
                return step.controller;
            }
            case 1: {
                SignInStep step = (SignInStep) context;
                SessionState state = (SessionState) payload;
                Controller controller = step.flow;
                ProxyHolder metadata = step.proxyHolder;
                StatusPresenter dialog = new StatusPresenter(controller.context, metadata);
                // Stored as activeController, which AuthEventDispatcher kind 1 gives new messages
                // and states on later events.
                step.activeController = dialog;
                dialog.message = step.tag;
                dialog.update(state);
                return step.activeController;
            }
            case 2: {
                OrderContext orderContext = (OrderContext) context;
                MeasurementSystem system = (MeasurementSystem) payload;
                return new UnitFormatter(system, orderContext.context(), orderContext.settings());
            }
            // Builds a date picker whose earliest date is the start of tomorrow in the system
            // zone, plus saved day offsets.
            case 3: {
                BaseHost host = (BaseHost) context;
                SharedPrefs prefs = (SharedPrefs) payload;
                TimeOffsetPresenter presenter = new TimeOffsetPresenter((ComponentHolder) host.holder);
                presenter.argumentFactory = new CombineFunction(29);
                ZoneId id = ZoneId.systemDefault();
                LocalDate date = LocalDate.now();
                Long savedMillis = (Long) prefs.dateValue;
                Integer savedDays = (Integer) prefs.dayOffset;
                // Upper bound: the start of the day 100 years from today.
                long maxMillis = date.plusYears(100L).atStartOfDay(id).toInstant().toEpochMilli();
                long minMillis;
                if (savedDays == null) {
                    minMillis = date.plusDays(1L).atStartOfDay(id).toInstant().toEpochMilli();
                } else {
                    // Worked example: with savedDays 2, the minimum is the start of tomorrow plus
                    // 172,800,000 ms, which is the start of the day three days ahead.
                    minMillis = date.plusDays(1L).atStartOfDay(id).toInstant().toEpochMilli()
                            + TimeUnit.DAYS.toMillis(savedDays.intValue());
                }
                if (savedMillis == null) {
                    ArrayList list = DateUtils.entries;
                    // With no saved date, the minimum instant is shifted by the default zone's
                    // offset at that instant. For a zone at UTC+2 this adds 7,200,000 ms.
                    presenter.localTime =
                            TimeZone.getDefault().getOffset(minMillis) + minMillis;
                } else {
                    presenter.localTime = savedMillis;
                }
                DateBounds bounds = new DateBounds(minMillis, maxMillis);
                presenter.emitIntentWithData(DateBoundsCommand.SET_DATE_BOUNDS, bounds);
                // Falls back to 0 when localTime is null.
                Long selectedDate = DateUtils.orDefault(presenter.localTime, 0L);
                presenter.emitIntentWithData(DateBoundsCommand.SET_DATE, selectedDate);
                presenter.layoutDirection = TransitionType.FADE;
                return presenter;
            }
            case 4: {
                BaseHost host = (BaseHost) context;
                ImageSource image = (ImageSource) payload;
                // ScreenState mode 1 with EventFactory(16) shows the image, sliding in toward the
                // bottom.
                Controller controller = new ScreenState((ComponentHolder) host.holder, 1);
                controller.argumentFactory = new EventFactory(16);
                controller.emitIntentWithData(ImageCommand.SHOW_IMAGE, image);
                controller.layoutDirection = toBottom;
                return controller;
            }
            case 5: {
                BaseHost host = (BaseHost) context;
                ContactInfo links = (ContactInfo) payload;
                // ContactLinksPresenter is built with mode 3 here and with mode 2 in kind 14, from
                // the same ContactInfo payload.
                Controller controller = new ContactLinksPresenter((ComponentHolder) host.holder, 3, links, null);
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 6: {
                BaseHost host = (BaseHost) context;
                NamedBytes bytes = (NamedBytes) payload;
                Controller controller = new ExternalUrlPresenter((ComponentHolder) host.holder);
                controller.argumentFactory = new CombineFunction(26);
                controller.emitIntentWithData(UrlCommand.POST_URL, bytes);
                controller.layoutDirection = toBottom;
                return controller;
            }
            case 7: {
                BaseHost host = (BaseHost) context;
                List list = (List) payload;
                Controller controller = new NotificationsPresenter((ComponentHolder) host.holder, list);
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 8: {
                BaseHost host = (BaseHost) context;
                BookingStage stage = (BookingStage) payload;
                Controller controller = new ConsentPresenter((ComponentHolder) host.holder, stage);
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 9: {
                BaseHost host = (BaseHost) context;
                String url = (String) payload;
                Controller controller = new ScreenState((ComponentHolder) host.holder, 2);
                controller.argumentFactory = new EventFactory(17);
                controller.emitIntentWithData(UrlOpenCommand.OPEN_URL, url);
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 11: {
                ListItem item = (ListItem) context;
                String expected = (String) payload;
                // Returns a Boolean. It throws NullPointerException if the item's text value is
                // null.
                return ((String) item.text.get()).equals(expected);
            }
            case 12: {
                // The context is cast to TransitionHost but used only through BaseHost's holder,
                // as in every kind from 12 up.
                BaseHost host = (TransitionHost) context;
                TimeSource source = (TimeSource) payload;
                Controller controller = new PreorderPresenter((ComponentHolder) host.holder, source, new EventDispatcher(19));
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 13: {
                BaseHost host = (TransitionHost) context;
                PlaceType placeType = (PlaceType) payload;
                Controller controller = new OrderDetailsPresenter((ComponentHolder) host.holder, null, placeType);
                controller.layoutDirection = toBottom;
                return controller;
            }
            case 14: {
                BaseHost host = (TransitionHost) context;
                ContactInfo links = (ContactInfo) payload;
                Controller controller = new ContactLinksPresenter((ComponentHolder) host.holder, 2, links, null);
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 15: {
                BaseHost host = (TransitionHost) context;
                ErrorDetails details = (ErrorDetails) payload;
                TransitionType transition;
                // TO_BOTTOM is passed for both transition arguments.
                return new UserInfoPresenter((ComponentHolder) host.holder, details, true, true, transition = TransitionType.TO_BOTTOM, transition, true);
            }
            case 16: {
                BaseHost host = (TransitionHost) context;
                PaymentRequest payment = (PaymentRequest) payload;
                Controller walletScreen = new WalletPresenter((ComponentHolder) host.holder, true, Address2.of(payment.id), payment);
                walletScreen.layoutDirection = leftToRight;
                return walletScreen;
            }
            case 17: {
                BaseHost host = (TransitionHost) context;
                String code = (String) payload;
                CodeEntryPresenter codeEntry = new CodeEntryPresenter((ComponentHolder) host.holder);
                // The code is stored for the screen to pick up, and no transition is set.
                codeEntry.pendingCode = code;
                return codeEntry;
            }
            case 18: {
                BaseHost host = (TransitionHost) context;
                SavedPlace savedPlace = (SavedPlace) payload;
                PlaceEditPresenter presenter = new PlaceEditPresenter((ComponentHolder) host.holder, savedPlace.place.address, false);
                presenter.placeId = savedPlace.placeId;
                presenter.placeName = savedPlace.customLabel;
                presenter.placeDetails = savedPlace.tag;
                Address addr = presenter.form.selectedAddress;
                // Address text comes from the form's selected address, or is null when none is
                // selected.
                presenter.addressText = addr != null ? addr.formattedAddress : nullString;
                presenter.transition = toBottom;
                return presenter;
            }
            case 19: {
                BaseHost host = (TransitionHost) context;
                ChargeRecord charge = (ChargeRecord) payload;
                Controller controller = new TransactionScreen((ComponentHolder) host.holder, charge);
                controller.layoutDirection = leftToRight;
                return controller;
            }
            case 20: {
                BaseHost host = (TransitionHost) context;
                StateHolder stateHolder = (StateHolder) payload;
                // No transition is set, so the presenter keeps its own default.
                return new FilterPresenter((ComponentHolder) host.holder, stateHolder);
            }
            default: {
                // Collects the pickup stop points of the given working zones that cover the point.
                PickupQuery source = (PickupQuery) context;
                HashSet ids = (HashSet) payload;
                RegionInfoResponse regionInfo = source.regionInfo;
                Point2 point = source.point;
                Logger2 logger = ZoneUtils.logger;
                Set result;
                // An empty id set, a null regionInfo or a null point gives the shared immutable
                // empty set.
                if (!CollectionUtils.isEmpty(ids) && regionInfo != null && point != null) {
                    HashSet matches = new HashSet<>();
                    result = matches;
                    List infos = regionInfo.companyServiceInfos;
                    // Null service, zone and stop lists are treated as empty rather than failing.
                    for (Iterator iterator = (infos == null ? Collections.EMPTY_LIST : infos).iterator(); iterator.hasNext();) {
                        CompanyServiceInfo info = (CompanyServiceInfo) iterator.next();
                        List zones = info.workingZones;
                        if (zones == null) {
                            zones = Collections.EMPTY_LIST;
                        }
                        for (WorkingZone zone : (List<WorkingZone>) zones) {
                            // A zone counts only if its id is requested and it covers the point.
                            // For example, with ids {A} and zone A holding three stops, two of
                            // them PICKUP, the result holds those two.
                            if (ids.contains(zone.workingZoneId) && Formatter.covers(point, zone)) {
                                List stops = zone.stopPoints;
                                if (stops == null) {
                                    stops = Collections.EMPTY_LIST;
                                }
                                for (StopPoint stop : (List<StopPoint>) stops) {
                                    ArrayList types = stop.type;
                                    if (types != null && types.contains(LocationType.PICKUP)) {
                                        // The HashSet keeps one entry for a stop that equals one
                                        // already reached through another service or zone.
                                        matches.add(stop);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    result = Collections.EMPTY_SET;
                }
                return result;
            }
        }
    }
}
