/*
 * Drives the places screen. createScreen builds a PlacesScreen and gives each child presenter its
 * own numbered ValueMapper. bindEvents turns interactions with those presenters into ScreenEvents
 * on one stream, and handle writes incoming ActionEvents back onto the same presenters. Both
 * bindEvents and handle cast this.screen to PlacesScreen, so they rely on it holding that screen.
 * Three fields carry state between handle calls: the ride flag from view-state updates and the
 * place-options flag from place updates together decide whether the current-location row shows,
 * and the warning flag lets a later update undo the no-services warning.
 */
package app.places;

import com.google.android.gms.internal.measurement.l4_2;

import alerts.Alert;
import api.CancellationInfo;
import app.api.CancellationStatus;
import api.ServiceType;
import app.action.ValueSupplier;
import app.callbacks.Binder;
import app.checkout2.EventFactory;
import app.event.ScreenEvent;
import app.function.CaseFunction;
import app.message.Money;
import app.presenters.EventBiFactory;
import app.elvozo.ValueMapper;
import app.session2.ButtonStyle;
import app.transition.DialogAction;
import app.ui.model.AnimatorListener;
import app.view.ScreenCommand;
import app.ui.model.PlaceOptions;
import app.ui.model.ViewState;
import app.ui6.BaseBindablePresenter;
import app.ui6.BindablePresenter;
import app.ui6.HeaderField;
import widgets.OverlayPresenter;
import app.ui6.SelectPresenter;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.TabsPresenter;
import app.ui6.WebPresenter;
import app.util3.CollectionUtils;
import app.base.BaseFragment;
import app.buttons.DialogButton;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.dialogs.DialogBuilder;
import fw.SafeAddressFormatter;
import app.action.ActionConsumer;
import messages.MessageDialogs;
import app.loading.LoadingMessage;
import reactive.ActivityObservable;
import styling.ColorStyle;
import richtext.StyledText;
import styling.TextColor;

import java.util.ArrayList;
import java.util.Collection;

public final class PlacesScreenPresenter extends BaseFragment {
    public SafeAddressFormatter addressFormatter;
    /**
     * Set only by the place-options branch of handle. It is read together with isRideSelected,
     * because the current-location row is visible only when both are true.
     */
    public boolean hasPlaceOptions;
    /**
     * Set only by the view-state branch of handle. It is true when the view state's items contain
     * ServiceType.RIDE, and the place-options branch reads it too.
     */
    public boolean isRideSelected;
    /**
     * Set to true when a view state arrives with no items at all. The next non-empty view state
     * uses it to restore the top-up tab once and then clears it.
     */
    public boolean warningShown;

    public PlacesScreenPresenter(OrderRecord dependencies) {
        super(dependencies);
        addressFormatter = new SafeAddressFormatter(new nz.Formatters());
    }

    /** The names of the home and work places' rows (the place editor's labels). */
    public app.presenters.PlaceEditPresenter.Labels getAddresses() {
        // Returns a new Labels object on each call, so no instance is kept or shared by this
        // presenter.
        return new app.presenters.PlaceEditPresenter.Labels();
    }

    @Override
    public final ActivityObservable bindEvents() {
        // The Binder gathers every bound source into the single stream returned at the end, so a
        // source that is never bound here emits nothing.
        Binder bi = new Binder(this, new EventBiFactory(21));
        PlacesScreen s = (PlacesScreen) this.screen;

        bi.bind(s.placeSearch, ScreenEvent.EXIT);
        bi.bind(s.locationProvider, ScreenEvent.OPEN_WALLET);
        // The message rows' clicks go through ViewFieldExtractor first, so the event carries the
        // extracted value rather than the raw click.
        bi.bindMapped(s.homeIcon.clicks, ScreenEvent.SHOW_MESSAGE_DETAILS, new ViewFieldExtractor(0));
        bi.bind(s.workIcon, ScreenEvent.TOP_UP_WALLET);
        bi.bind(s.workItem, ScreenEvent.SECOND_VERTICAL_BUTTON_CLICKED);
        bi.bind(s.homeItem, ScreenEvent.FIRST_VERTICAL_BUTTON_CLICKED);
        bi.bind(s.placeItem, ScreenEvent.CREATE_ORDER);

        // Clicks on the place-option rows are mapped with this presenter before they become
        // SELECT_PLACE_OPTION events.
        bi.bindMapped(s.currentLocation.clicks, ScreenEvent.SELECT_PLACE_OPTION, new ValueMapper(this));
        // Merging the overlay host's results lets button events from dialogs shown through host
        // reach the same stream as the screen's own clicks.
        bi.merge(s.host.results);

        return bi.events();
    }

    @Override
    public final BaseBindablePresenter createScreen() {
        // Every child presenter is created with the screen as its parent. Each gets a differently
        // numbered ValueMapper, so two children sharing a number would be indistinguishable to
        // that mapper.
        PlacesScreen s = new PlacesScreen(this);

        s.placeSearch = new SimplePresenter(s, new ValueMapper(7));
        s.eventBus = new BindablePresenter(s, new ValueMapper(9));
        s.analytics = new BindablePresenter(s, new ValueMapper(10));

        s.locationProvider = new WebPresenter(s, new ValueMapper(11));
        s.homeIcon = new HeaderField(s, new ValueMapper(12));
        s.workIcon = new TopUpTabPresenter(s, new ValueMapper(13));
        s.mapView = new BindablePresenter(s, new ValueMapper(14));
        s.homeItem = new SimplePresenter(s, new ValueMapper(15));
        s.workItem = new SimplePresenter(s, new ValueMapper(16));
        s.placeItem = new SimplePresenter(s, new ValueMapper(17));

        s.homeLabel = new SimpleTextPresenter(s, new ValueMapper(18));
        s.workLabel = new SimpleTextPresenter(s, new ValueMapper(19));
        s.saveLabel = new SimpleTextPresenter(s, new ValueMapper(20));
        s.cancelLabel = new SimpleTextPresenter(s, new ValueMapper(21));
        s.doneLabel = new SimpleTextPresenter(s, new ValueMapper(22));

        s.homeMarker = new SelectPresenter(s, new ValueMapper(23));
        s.workMarker = new SelectPresenter(s, new ValueMapper(24));

        s.homeAddress = new BindablePresenter(s, new ValueMapper(25));
        s.workAddress = new BindablePresenter(s, new ValueMapper(26));
        // currentLocation must be assigned here, before its handler is set below; otherwise
        // setHandler would run on a null field.
        s.currentLocation = new HeaderField(s, new ValueMapper(8));
        // The rows of the messages (IconUpdater 0) and of the places (IconUpdater 1).
        s.homeIcon.setHandler(new IconUpdater(this, 0));
        s.currentLocation.setHandler(new IconUpdater(this, 1));

        return s;
    }

    @Override
    public final void handle(ActionEvent action) {
        // Actions are dispatched on the ordinal of their ScreenCommand kind, so reordering
        // that enum's constants changes which branch runs. Each branch casts the payload to its
        // own type; any other type throws ClassCastException.
        ActionPayload e = (AnimatorListener) action;
        Enum kind = e.kind;
        Object payload = e.payload;
        int ordinal = ((ScreenCommand) kind).ordinal();
        Object obj = this.screen;

        switch (ordinal) {
            // Ordinals 0, 8, 15, 16 and 17 each push a Boolean payload into one presenter's title
            // property. A null payload throws NullPointerException when it is unboxed.
            case 0:
                ((PlacesScreen) obj).analytics.titleProperty.update((Boolean) payload);
                return;
            case 1:
                {
                    // Each message is mapped into a row, and the row list is hidden when the
                    // collection is empty.
                    Collection messages = (Collection) payload;
                    PlacesScreen placesScreen = (PlacesScreen) obj;
                    placesScreen.homeIcon.setItems(CollectionUtils.map(messages, new ValueMapper(28)));
                    placesScreen.homeIcon.setVisible(!messages.isEmpty());
                    return;
                }
            case 2:
                {
                    String address = (String) payload;
                    OverlayPresenter dialog = ((PlacesScreen) obj).host;
                    // Builds an info dialog whose message is formatted from the payload string and
                    // which has a single OK button, then shows it through the host overlay.
                    DialogBuilder im = new DialogBuilder(4);

                    im.title = this.context.strings().infoTitle();
                    im.message = formatter().messageDetails(address);
                    im.addButton(new EventFactory(20), this.context.strings().okButtonText());

                    dialog.startChange(im.build());
                    return;
                }
            case 3:
                {
                    boolean isEnabled = (boolean) payload;
                    PlacesScreen placesScreen = (PlacesScreen) obj;
                    // When the flag is false, the wallet title is cleared to null instead of being
                    // set, and the title property mirrors the flag.
                    placesScreen.locationProvider.setItems(isEnabled ? StyledText.of(formatter().walletTitle()) : null);
                    placesScreen.locationProvider.titleProperty.update((Boolean) payload);
                    return;
                }
            case 4:
                {
                    // A null amount clears the text and hides the row. A negative amount, for
                    // example -500, is formatted and then its first text part is coloured
                    // ACCENT_NEGATIVE.
                    Money amount = (Money) payload;
                    StyledText a = null;
                    if (amount != null) {
                        a = StyledText.of(this.context.moneyFormatter().formatMoney(amount));

                        if (amount.amount < 0L) {
                            a.parts[0].styles.add(new ColorStyle(TextColor.ACCENT_NEGATIVE));
                        }
                    }

                    PlacesScreen placesScreen = (PlacesScreen) obj;
                    placesScreen.locationProvider.setItems(a);
                    placesScreen.locationProvider.setTitle(amount != null);
                    return;
                }
            case 5:
                {
                    // The top-up tab shows only for a non-null amount, and its label uses the
                    // negated amount, so -1500 is shown as a top-up of 1500. Negating
                    // Long.MIN_VALUE overflows back to Long.MIN_VALUE.
                    Money amount1 = (Money) payload;
                    boolean isVisible = amount1 != null;
                    TopUpTabPresenter tabsWrapper = ((PlacesScreen) obj).workIcon;
                    tabsWrapper.setTitle(isVisible);

                    if (isVisible) {
                        Money negated = new Money(Long.valueOf(-amount1.amount.longValue()),
                                amount1.currency);
                        tabsWrapper.label.setValue(formatter().topUpAmountText(this.context.moneyFormatter().formatMoney(negated)));
                        return;
                    }
                    tabsWrapper.label.setValue(null);
                    return;
                }
            case 6:
                {
                    ViewState viewState = (ViewState) payload;
                    ArrayList items = viewState.items;
                    ServiceType ride = ServiceType.RIDE;
                    this.isRideSelected = items.contains(ride);

                    // Copying the list leaves viewState.items untouched, so the empty-items check
                    // further down still sees RIDE.
                    ArrayList deliveryProviders = new ArrayList(viewState.items);
                    if (this.isRideSelected) {
                        // Ride is not counted as a delivery provider
                        deliveryProviders.remove(ride);
                    }

                    // oneDeliveryProvider really means at least one non-ride provider, while
                    // twoDeliveryProviders means exactly two. For items [RIDE, A, B], the
                    // providers are [A, B] and both flags are true. With three non-ride providers
                    // the second flag is false, so the second slot stays hidden.
                    boolean noDeliveryProvider = deliveryProviders.isEmpty();
                    boolean oneDeliveryProvider = !noDeliveryProvider, twoDeliveryProviders = deliveryProviders.size() == 2;

                    ((PlacesScreen) obj).currentLocation.setVisible(this.hasPlaceOptions && this.isRideSelected);

                    // Header title depends on the state and on the available providers
                    if (viewState.isEnabled) {
                        ((PlacesScreen) obj).homeLabel.setItems(formatter().primaryHeaderTitle());
                    } else if (oneDeliveryProvider) {
                        ((PlacesScreen) obj).homeLabel.setItems(formatter().servicesHeaderTitle());
                    } else {
                        ((PlacesScreen) obj).homeLabel.setItems(formatter().emptyHeaderTitle());
                    }

                    // The first provider fills cancelLabel and homeMarker, and the second fills
                    // doneLabel and workMarker. Icons are looked up by the key from iconKeyFor,
                    // which is an empty string for unlisted service types.
                    PlacesScreen screenPresenter = (PlacesScreen) obj;
                    BindablePresenter homeDeliveryContainer = screenPresenter.homeItem;
                    TopUpTabPresenter tabHolder = screenPresenter.workIcon;
                    homeDeliveryContainer.setTitle(oneDeliveryProvider);
                    screenPresenter.workItem.setTitle(twoDeliveryProviders);

                    if (oneDeliveryProvider) {
                        // Delivery provider title and icon by position
                        screenPresenter.cancelLabel.setItems(titleFor((ServiceType) deliveryProviders.get(0)));
                        screenPresenter.homeMarker.setItems(this.icons.get(iconKeyFor((ServiceType) deliveryProviders.get(0))));
                    }

                    if (twoDeliveryProviders) {
                        screenPresenter.doneLabel.setItems(titleFor((ServiceType) deliveryProviders.get(1)));
                        screenPresenter.workMarker.setItems(this.icons.get(iconKeyFor((ServiceType) deliveryProviders.get(1))));
                    }

                    // The ride-only rows follow isRideSelected, and homeAddress also shows when
                    // there are exactly two providers.
                    screenPresenter.placeItem.setTitle(this.isRideSelected);
                    screenPresenter.homeAddress.setTitle(twoDeliveryProviders || this.isRideSelected);
                    screenPresenter.workAddress.setTitle(this.isRideSelected);

                    // The check is on the full item list, so a list holding only RIDE does not
                    // raise the warning. On the warning path, the tab shows the warning text and
                    // red icon, hides its action button and returns early.
                    if (viewState.items.isEmpty()) {
                        this.warningShown = true;
                        tabHolder.setTitle(true);
                        tabHolder.label.setValue(formatter().noServicesWarning());
                        tabHolder.icon.setValue(this.icons.get("IC_WARNING_RED"));
                        tabHolder.actionButton.setVisible(false);
                        return;
                    }
                    // Runs only on the first non-empty state after a warning. It hides the tab,
                    // clears the icon and shows the button again; the label is not changed here.
                    if (this.warningShown) {
                        tabHolder.setTitle(false);
                        tabHolder.icon.setValue(null);
                        tabHolder.actionButton.setVisible(true);
                        this.warningShown = false;
                    }
                    // Breaking here ends the method just as the other branches' returns do.
                    break;
                }
            case 8:
                ((PlacesScreen) obj).mapView.titleProperty.update((Boolean) payload);
                return;
            // Submits a toast built from a ValueSupplier on this presenter, passing true and
            // 3000L.
            case 9:
                ((PlacesScreen) obj).toasts.submitValue(new ValueSupplier(this, 19),
                        true, 3000L);
                return;
            case 10:
                {
                    // Rows are added in a fixed order: the add-new-place item, then home, then
                    // work, then each saved place mapped through CaseFunction. Each kind is added
                    // only if its PlaceType appears in the types list.
                    PlaceOptions locationData = (PlaceOptions) payload;
                    ArrayList kinds = locationData.types;
                    ArrayList locations = new ArrayList();

                    if (kinds.contains(PlaceType.ANY)) {
                        locations.add(new AddNewPlaceItem());
                    }

                    if (kinds.contains(PlaceType.HOME)) {
                        locations.add(new HomeOrWorkItem(1));
                    }

                    if (kinds.contains(PlaceType.WORK)) {
                        locations.add(new HomeOrWorkItem(2));
                    }

                    locations.addAll(CollectionUtils.map(locationData.places,
                            new CaseFunction(this, 25)));
                    ((PlacesScreen) obj).currentLocation.setItems(locations);
                    ((PlacesScreen) obj).currentLocation.setVisible(CollectionUtils.hasItems(locations));

                    // The second setVisible overrides the first, so the row ends up visible only
                    // when there are options and a ride is selected, matching the view-state
                    // branch.
                    hasPlaceOptions = CollectionUtils.hasItems(locations);
                    ((PlacesScreen) obj).currentLocation.setVisible(hasPlaceOptions && this.isRideSelected);
                    return;
                }
            case 11:
                ((PlacesScreen) obj).host.startChange(l4_2.b((Alert) payload,
                        new ValueMapper(29), this.context.strings(),
                        this.icons));
                return;
            case 12:
                {
                    // The body text is tooManyCancellationsText only for TOO_MANY_CANCELLATIONS
                    // and orderBlockedText for any other status. The text passed first is the
                    // blocked-until message built from the formatted timestamp, and the single
                    // button is labelled with the OK text.
                    CancellationInfo cancellation = (CancellationInfo) payload;
                    OverlayPresenter dialog = ((PlacesScreen) obj).host;
                    EventFactory empty = new EventFactory(
                            21);
                    String sourceAddress = this.context.strings().okButtonText();
                    DialogButton button = new DialogButton(empty,
                            new DialogAction(sourceAddress, ButtonStyle.PRIMARY));
                    String cancelUrl = this.context.strings()
                            .blockedUntilText(this.context.dateFormats().dateFormat.format(cancellation.timestamp));

                    MessageDialogs.show(cancelUrl,
                            cancellation.status == CancellationStatus.TOO_MANY_CANCELLATIONS
                                    ? this.context.strings().tooManyCancellationsText() : this.context.strings()
                                    .orderBlockedText(),
                            button,
                            dialog);
                    return;
                }
            case 13:
                // True shows the loading overlay with a LoadingMessage, false hides it, and a null
                // payload throws NullPointerException when it is unboxed.
                if ((Boolean) payload) {
                    OverlayPresenter loading = ((PlacesScreen) obj).loading;
                    loading.show(new LoadingMessage(this.context.strings(), 2), null);
                    return;
                }
                ((PlacesScreen) obj).loading.hide();
                return;
            case 14:
                // The whole event is forwarded to the callbacks only if they are present;
                // otherwise nothing happens.
                callbacks().ifPresent(new ActionConsumer(e, 21));
                return;
            case 15:
                ((PlacesScreen) obj).saveLabel.titleProperty.update((Boolean) payload);
                return;
            case 16:
                ((PlacesScreen) obj).workLabel.titleProperty.update((Boolean) payload);
                return;
            case 17:
                ((PlacesScreen) obj).placeItem.titleProperty.update((Boolean) payload);
                return;
            // Ordinal 7, and any ordinal above 17, lands here and is ignored.
            default:
                break;
        }
    }

    /**
     * Maps a service type to its display title by ordinal, so reordering ServiceType changes every
     * title. Ordinal 0 and any ordinal above 20 give an empty string, which is also what an
     * unlisted provider shows in the view-state branch.
     */
    public final String titleFor(ServiceType type) {
        switch (type.ordinal()) {
        case 1:
            return formatter().foodTitle();
        case 2:
            return formatter().groceryTitle();
        case 3:
            return formatter().foodGroceriesTitle();
        case 4:
            return formatter().eatsTitle();
        case 5:
            return formatter().shopTitle();
        case 6:
            return formatter().storeTitle();
        case 7:
            return formatter().petStoreTitle();
        case 8:
            return formatter().convenienceStoreTitle();
        case 9:
            return formatter().expressTitle();
        case 10:
            return formatter().deliveryTitle();
        case 11:
            return formatter().expressDeliveryTitle();
        case 12:
            return formatter().fastDeliveryTitle();
        case 13:
            return formatter().fifteenMinDeliveryTitle();
        case 14:
            return formatter().thirtyMinDeliveryTitle();
        case 15:
            return formatter().marketTitle();
        case 16:
            return formatter().marketplaceTitle();
        case 17:
            return formatter().hypermarketTitle();
        case 18:
            return formatter().supermarketTitle();
        case 19:
            return formatter().minimarketTitle();
        case 20:
            return formatter().pharmacyTitle();
        default:
            return "";
        }
    }

    /**
     * Uses the same ordinals as titleFor and must stay in step with it, so that a provider's title
     * and icon match. The key returned is passed to icons.get, and ordinal 0 and unlisted ordinals
     * yield an empty key.
     */
    public static String iconKeyFor(ServiceType type) {
        switch (type.ordinal()) {
        case 1:
            return "IC_MAIN_FOOD";
        case 2:
            return "IC_MAIN_GROCERY";
        case 3:
            return "IC_MAIN_FOOD_GROCERIES";
        case 4:
            return "IC_MAIN_EATS";
        case 5:
            return "IC_MAIN_SHOP";
        case 6:
            return "IC_MAIN_STORE";
        case 7:
            return "IC_MAIN_PET_STORE";
        case 8:
            return "IC_MAIN_CONVENIENCE_STORE";
        case 9:
            return "IC_MAIN_EXPRESS";
        case 10:
            return "IC_MAIN_DELIVERY";
        case 11:
            return "IC_MAIN_EXPRESS_DELIVERY";
        case 12:
            return "IC_MAIN_FAST_DELIVERY";
        case 13:
            return "IC_MAIN_15_MINS_DELIVERY";
        case 14:
            return "IC_MAIN_30_MINS_DELIVERY";
        case 15:
            return "IC_MAIN_MARKET";
        case 16:
            return "IC_MAIN_MARKETPLACE";
        case 17:
            return "IC_MAIN_HYPERMARKET";
        case 18:
            return "IC_MAIN_SUPERMARKET";
        case 19:
            return "IC_MAIN_MINIMARKET";
        case 20:
            return "IC_MAIN_PHARMACY";
        default:
            return "";
        }
    }
}
