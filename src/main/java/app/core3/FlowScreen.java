package app.core3;

import java.util.function.Supplier;

import app.callbacks.Binder;
import app.cardsui.CardsBinding;
import app.config.ConfigurableController;
import app.context.OrderContext;
import app.core.OrderRecord;
import app.fragment.ControllerComponent;
import app.layouts.TripCompleteLayout;
import app.notificationsui.NotificationsBinding;
import app.receiver.DualReceiver;
import app.routeoverlay.MapSettings;
import app.screen2.BaseScreen;
import app.service.SingleReceiver;
import app.topup.TopUpMethodsView;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.TopUpStatusActivity;
import app.ui.payment.PaymentScreenViewModel;
import app.verification.VerificationView;
import icons.IconProvider;
import reactive.ActivityObservable;
import reactive.Clock;
import strings.LocalizedStrings;
import texts.CommonTexts;
import views.ViewState;

/**
 * The session of many small screens; kind picks the screen, and with it the presenters (the view
 * model) that the screen's controller fills in after construction:
 * 0 transaction, 1 time offset, 3 and 6 account edit, 4 consent, 5 image viewer, 7 payment method, 8 browser,
 * 10 notification center, 12 top-up methods, 15 cards, 16 external url, 18 trip complete,
 * 19 verification code, 20 top-up confirmation, 21 status card, 22 card top-up. Other kinds (9) build no view model.
 */
public final class FlowScreen extends BaseScreen implements DetailEntryBinder {
    public final int kind;
    /**
     * Icons by name ("CROSS", "ARROW_LEFT"); labels, resources, imageLoader, iconProvider and
     * iconSource are the same provider.
     */
    public IconProvider icons;
    public IconProvider labels;
    public IconProvider resources;
    public IconProvider imageLoader;
    public IconProvider iconProvider;
    public IconProvider iconSource;
    /** The view model under the other names callers give it. */
    public Object content;
    public Object binding;
    public Object controller;
    public Object layout;
    /** The texts of the current locale. */
    public Supplier<LocalizedStrings> config;
    /** The order context under the other names callers give it. */
    public OrderContext localization;
    public OrderContext stringSource;
    public OrderContext orderContext;

    public FlowScreen(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        init(record.context, null);
    }

    public FlowScreen(OrderContext context, Clock clock, IconProvider icons, int kind) {
        super(null, clock, context);
        this.kind = kind;
        init(context, icons);
    }

    private void init(OrderContext context, IconProvider icons) {
        // OrderRecord carries no icon source: without one every name resolves to no icon.
        IconProvider provider = icons != null ? icons : name -> null;
        this.icons = provider;
        this.labels = provider;
        this.resources = provider;
        this.imageLoader = provider;
        this.iconProvider = provider;
        this.iconSource = provider;
        this.config = context::strings;
        super.config = this.config;
        this.localization = context;
        this.stringSource = context;
        this.orderContext = context;
        Object model = buildModel(kind);
        this.viewModel = model;
        this.content = model;
        this.binding = model;
        this.controller = model;
        this.layout = model;
        // Until a view binds, view also holds the view model.
        this.view = model;
    }

    /** The presenters of the kind's screen, bound to this session. */
    private Object buildModel(int kind) {
        switch (kind) {
            case 0: {
                // The transaction details screen (TransactionDetailsActivity): its rows (amount, date, time).
                SessionComponent details = new SessionComponent(this);
                details.tracker = new app.ui6.ListPresenterWithSource(details, v -> ((com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity) v).getLazyDependency1());
                return details;
            }
            case 1:
                // The time-offset screen (TimeOffsetPresenter): its title, subtitle, value and confirm texts.
                return new app.timeoffset.TimeOffsetView();
            case 3:
            case 6:
                return new PaymentScreenViewModel(this);
            case 4: {
                // The feedback details (FeedbackDetailsActivity, ConsentPresenter): its title, comment field and send button.
                ControllerComponent feedback = new ControllerComponent(this);
                feedback.primaryController = new app.ui6.SimpleTextPresenter(feedback, new app.ui.taxi.ScreenStateMapper(13));
                feedback.secondaryController = feedback.createEditable(new app.ui.taxi.ScreenStateMapper(14));
                feedback.tertiaryController = new app.ui6.SimplePresenter(feedback, new app.ui.taxi.ScreenStateMapper(15));
                return feedback;
            }
            case 5: {
                // The image viewer (ViewImageActivity) shows its image on config.
                ConfigurableController viewer = new ConfigurableController(this);
                viewer.config = new app.ui6.SelectPresenter(viewer, new app.ui.taxi.ScreenStateMapper(17));
                return viewer;
            }
            case 7:
                return new DualReceiver(this);
            case 8: {
                // The browser (WebBrowserActivity) loads the URL set on receiver into its web view.
                SingleReceiver page = new SingleReceiver(this);
                java.util.function.Function<Object, app.view.WebContentView> field = new app.ui.taxi.ScreenStateMapper(22);
                page.receiver = new app.ui6.ToggleablePresenter(page, field.andThen(FlowScreen::asValue));
                return page;
            }
            case 10:
                return new NotificationsBinding(this);
            case 12: {
                // The top-up methods modal (SelectTopUpMethodActivity): its title and one row per method, a tap picks it.
                TopUpMethodsView topUp = new TopUpMethodsView(this);
                topUp.title = new app.ui6.TextPresenter(topUp, v -> new app.ui.holders.LabelWidget(((android.app.Activity) v).findViewById(com.itsmyride.passenger.R.id.select_top_up_method_title)));
                topUp.methods = new app.ui6.ListPresenterWithSource(topUp, v -> ((com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity) v).getCancelButton().getValue());
                topUp.methodsList = listener -> topUp.methods.register((item, row) -> {
                    app.ui5.MethodViewHolder method = (app.ui5.MethodViewHolder) row;
                    method.getName().setText(item == app.api.Provider.BY_CARD ? strings().card() : item == app.api.Provider.BY_COUPON ? strings().couponTitle() : app.payment.Resolver.resolve((app.api.Provider) item));
                    method.itemView.setOnClickListener(clicked -> ((java.util.function.Consumer) listener).accept(item));
                });
                return topUp;
            }
            case 15:
                return new CardsBinding(this);
            case 16: {
                // The partner page (CustomIntegrationActivity): its back button, and its web view that
                // loads the page set on primaryButton. The page's link listener (secondaryButton) has
                // no view here: the screen's index 1 is its title.
                ViewState page = new ViewState(this);
                page.dialog = new app.ui6.ListPresenter(page, v -> ((CustomIntegrationActivity) v).getCustomIntegration().getValue());
                page.primaryButton = new app.ui6.ToggleablePresenter(page, v -> asValue((app.view.WebContentView) ((CustomIntegrationActivity) v).getProgress().getValue()));
                return page;
            }
            case 18:
                return new TripCompleteLayout(this);
            case 19:
                return new VerificationView(this, actions);
            case 21: {
                // The top-up status screen (TopUpStatusActivity): its image, amount, two texts and done button.
                MapSettings status = new MapSettings(this);
                status.cameraConfig = new app.ui6.SelectPresenter(status, v -> ((TopUpStatusActivity) v).getLazyDependency0());
                status.startMarker = new app.ui6.SimpleTextPresenter(status, v -> ((TopUpStatusActivity) v).getLazyDependency1());
                status.pickupMarker = new app.ui6.SimpleTextPresenter(status, v -> ((TopUpStatusActivity) v).getLazyDependency2());
                status.endMarker = new app.ui6.SimpleTextPresenter(status, v -> ((TopUpStatusActivity) v).getLazyDependency3());
                status.mapStyle = new app.ui6.SimplePresenter(status, v -> ((TopUpStatusActivity) v).getLazyDependency4());
                return status;
            }
            case 20: {
                // The card top-up's confirmation (TopUpConfirmationActivity, WalletTopUpPresenter): amount and confirm.
                app.ui5.TopUpConfirmationBinding confirmation = new app.ui5.TopUpConfirmationBinding(actions,
                        amount -> context.moneyFormatter().formatMoney((app.message.Money) amount));
                sessionPresenter.addListener(confirmation);
                return confirmation;
            }
            case 22: {
                // The card top-up screen (TopUpActivity, TopUpController): its card, amount, continue and fee.
                app.ui5.TopUpByCardBinding topUp = new app.ui5.TopUpByCardBinding(actions);
                sessionPresenter.addListener(topUp);
                return topUp;
            }
            default:
                return null;
        }
    }

    /**
     * What the top-up confirmation (kind 20) starts with: no amount yet (the presenter's payment info brings it);
     * for the time-offset screen (kind 1), the device's zone.
     */
    public app.data.ScreenData data() {
        if (kind == 1) {
            // The time-offset screen shows the device's zone and its offset from GMT now.
            java.util.TimeZone zone = java.util.TimeZone.getDefault();
            java.time.ZoneOffset offset = zone.toZoneId().getRules().getOffset(java.time.Instant.now());
            return app.data.ScreenData.ofZone(zone.getDisplayName(), "GMT" + (offset.getTotalSeconds() == 0 ? "" : offset.getId()));
        }
        return new app.data.ScreenData(null, null);
    }

    /** A web view's content as the value a ToggleablePresenter sets. */
    private static app.widgets.Settings2 asValue(app.view.WebContentView web) {
        return new app.widgets.Settings2() {
            public void setValue(Object url) { web.setValue(url); }
            public void setEnabled(boolean enabled) { web.setEnabled(enabled); }
            public void setVisible(boolean visible) { web.setVisible(visible); }
        };
    }

    /** The actions the screen's own views send (the cards screen's add-card button, the top-up method picked); the controllers add their own. */
    public final app.streams.Stream2 actions = new app.streams.Stream2();

    /** The notification centre's (kind 10) tapped notification opens it. */
    @Override
    public ActivityObservable createSource() {
        if (binding instanceof NotificationsBinding) {
            Binder binder = new Binder(this, (type, data) -> new app.events.NotificationCenterEvent((Enum) type, data));
            binder.bindClicks(((NotificationsBinding) binding).list.clicks, app.events.NotificationCenterEventType.OPEN_NOTIFICATION);
            return binder.build();
        }
        if (binding instanceof ViewState) {
            // The partner page's back button closes it.
            Binder binder = new Binder(this, (type, data) -> new screenevents.ExternalUrlEvent((screenevents.ExternalUrlKind) type, data));
            binder.bindClick(((ViewState) binding).dialog, screenevents.ExternalUrlKind.CLOSE);
            return binder.build();
        }
        if (binding instanceof MapSettings) {
            // The status screen's done button closes it.
            Binder binder = new Binder(this, (type, data) -> new app.ui.model.ExitEvent((Enum) type, data));
            binder.bind(((MapSettings) binding).mapStyle, app.intents.ExitKind.EXIT);
            return binder.build();
        }
        if (kind == 4) {
            // The feedback details: the comment as typed (TEXT_CHANGED) and the send button (SUBMIT).
            ControllerComponent feedback = (ControllerComponent) binding;
            Binder binder = new Binder(this, (type, data) -> new app.consent.ConsentEvent((Enum) type, data));
            binder.bindStream(feedback.secondaryController.secondSubject, app.consent.ConsentStep.TEXT_CHANGED,
                    value -> ((java.util.Optional) value).orElse(null));
            binder.bind(feedback.tertiaryController, app.consent.ConsentStep.SUBMIT);
            return binder.build();
        }
        if (kind == 6) {
            // The account details form (AccountEditViewModel): close, the code button, each field's text and focus, continue.
            PaymentScreenViewModel form = (PaymentScreenViewModel) binding;
            java.util.function.Function text = value -> ((java.util.Optional) value).orElse(null);
            Binder binder = new Binder(this, (type, data) -> new forms.AccountFormEvent((Enum) type, data));
            binder.bindAction(form.navigator, forms.AccountFormAction.CLOSE);
            binder.bindAction(form.nameInput, forms.AccountFormAction.PICK_PHONE_CODE);
            // A field's change clears its error, as the Pix form's fields (FormPresenter's ActionRunner) do.
            java.util.function.Function<app.ui6.EditablePresenter, java.util.function.Function> cleared =
                    field -> value -> { field.updateState(null); return text.apply(value); };
            binder.bindStream(form.submitAction.secondSubject, forms.AccountFormAction.PHONE_CHANGED, cleared.apply(form.submitAction));
            binder.bindStream(form.submitAction.thirdSubject, forms.AccountFormAction.PHONE_CHECK, new app.focus.FocusMapper(23));
            binder.bindStream(form.cancelAction.secondSubject, forms.AccountFormAction.NAME_CHANGED, cleared.apply(form.cancelAction));
            binder.bindStream(form.cancelAction.thirdSubject, forms.AccountFormAction.NAME_CHECK, new app.focus.FocusMapper(23));
            binder.bindStream(form.retryAction.secondSubject, forms.AccountFormAction.SURNAME_CHANGED, cleared.apply(form.retryAction));
            binder.bindStream(form.retryAction.thirdSubject, forms.AccountFormAction.SURNAME_CHECK, new app.focus.FocusMapper(23));
            binder.bindStream(form.closeAction.secondSubject, forms.AccountFormAction.EMAIL_CHANGED, cleared.apply(form.closeAction));
            binder.bindStream(form.closeAction.thirdSubject, forms.AccountFormAction.EMAIL_CHECK, new app.focus.FocusMapper(23));
            binder.bindAction(form.phoneInput, forms.AccountFormAction.SAVE);
            return binder.build();
        }
        Binder binder = new Binder(this, (type, data) -> new app.events.CardListEvent((Enum) type, data));
        if (binding instanceof CardsBinding) {
            // The cards list is swipe-to-remove (CreditCardsViewFactory): a card row swiped away removes its card (REMOVE_CARD, the row's card).
            binder.bindTransform(((CardsBinding) binding).list.deletions(), app.events.CardListEventType.REMOVE_CARD,
                    swiped -> ((app.phone.ValidationResult) ((app.util3.MapEntry) swiped).key).cardLabel);
        }
        binder.merge(actions);
        return binder.build();
    }

    /** The screen shown now, if any: a flow without a view model (kind 9) sends its commands to it. */
    public app.transition.ScreenView screenView;

    @Override
    public void handleEvent(action.ActionPayload event) {
        if (binding instanceof NotificationsBinding) {
            ((NotificationsBinding) binding).show(event);
        }
        // A notification's screen (kind 9, NotificationsPresenter) gets its presenters with its first command.
        if (event.type instanceof app.phone.NotificationCommand) {
            if (binding == null) {
                binding = new app.notificationsui.NotificationDetailsBinding(this);
                // Its action button asks for the notification's link (NotificationsPresenter variant 0, OPEN_LINK).
                ((app.notificationsui.NotificationDetailsBinding) binding).actionView.setOnClick(
                        () -> actions.onNext(new app.events.NotificationEvent(app.events.NotificationEventType.OPEN_LINK, null)));
                // Its back button, a cross when opened on its own, closes it (EXIT).
                ((app.notificationsui.NotificationDetailsBinding) binding).backButton.setOnClick(
                        () -> actions.onNext(new app.events.NotificationEvent(app.events.NotificationEventType.EXIT, null)));
            }
            if (event.type == app.phone.NotificationCommand.SHOW_BACK_AS_CROSS) {
                boolean cross = (Boolean) event.payload;
                ((app.notificationsui.NotificationDetailsBinding) binding).backButton.setContent(icons.get(cross ? "CROSS" : "ARROW_LEFT"));
                ((app.notificationsui.NotificationDetailsBinding) binding).backButton.setDescription(cross ? strings().closeDescription() : strings().backDescription());
            }
            ((app.notificationsui.NotificationDetailsBinding) binding).show(event);
        }
        if (event.type == app.phone.NotificationCommand.OPEN_URL) {
            // The link opens in the system browser from the bound screen (NotificationDetailsActivity).
            view().ifPresent(new app.action.DispatchingConsumer(new commands.NotificationLinkAction((String) event.payload), 16));
        }
        if (event.type == app.phone.UrlOpenCommand.OPEN_URL) {
            ((SingleReceiver) binding).receiver.toggleProperty.update(event.payload);
        }
        if (event.type == app.phone.UrlCommand.POST_URL) {
            ((ViewState) binding).primaryButton.toggleProperty.update(event.payload);
        }
        if (event.type == app.phone.ImageCommand.SHOW_IMAGE) {
            ((ConfigurableController) binding).config.adapterState.update(new images.ImageValue<>(event.payload));
        }
        if (event.type == app.phone.StatusCommand.SHOW_STATUS) {
            ((MapSettings) binding).startMarker.setText(context.moneyFormatter().formatMoney(((app.screens.StatusCardData) event.payload).amount));
        }
        if (event.type == app.phone.SendCommand.ALLOW_SEND) {
            // The feedback details (kind 4): Send is enabled while the typed comment passes ConsentPresenter's check.
            ((ControllerComponent) binding).tertiaryController.setEnabled((Boolean) event.payload);
        }
        if (event.type == app.phone.SendCommand.SHOW_PROGRESS) {
            // Its progress is the send button's, as the promo screen's activate button shows its own (CodeEntryView).
            ((ControllerComponent) binding).tertiaryController.loading.set(event.payload);
        }
        if (screenView != null) {
            screenView.onScreenEvent(event);
        }
        if (event.type instanceof app.phone.AccountFormCommand) {
            showAccountForm((app.phone.AccountFormCommand) event.type, event.payload);
        }
        if (event.type == app.phone.TransactionCommand.SHOW_TRANSACTION) {
            // The rows' types are kept as ordinal + 1: amount, date, time.
            app.payment.charge.ChargeRecord charge = (app.payment.charge.ChargeRecord) event.payload;
            app.message.Money magnitude = charge.amount.copy();
            magnitude.amount = Math.abs(magnitude.amount);
            ((SessionComponent) binding).tracker.setItems(java.util.Arrays.asList(
                    new DetailEntry(1, new TaggedAmount(magnitude, charge.amount.amount >= 0)),
                    new DetailEntry(2, charge.timestamp), new DetailEntry(3, charge.timestamp)));
        }
        if (event.type == app.phone.TopUpMethodsCommand.SHOW_TOP_UP_METHODS) {
            ((TopUpMethodsView) binding).methods.setItems((java.util.List) event.payload);
        }
        if (binding instanceof CardsBinding) {
            ((CardsBinding) binding).handle(event);
        }
        if (binding instanceof app.ui5.TopUpConfirmationBinding) {
            ((app.ui5.TopUpConfirmationBinding) binding).show(event);
        }
        if (binding instanceof app.ui5.TopUpByCardBinding) {
            ((app.ui5.TopUpByCardBinding) binding).show(event);
        }
        if (event.type == app.phone.VerificationCodeCommand.SHOW_WRONG_VERIFICATION_CODE) {
            // The typed code is not the one shown (VerificationCodePresenter): the error label says so.
            ((VerificationView) binding).errorLabel.setText(strings().codeDoesNotMatchText());
        }
        if (binding instanceof VerificationView) {
            ((VerificationView) binding).show(event);
        }
    }

    /** The account details form's commands (kind 6), shown as the Pix form (FormPresenter variant 0) shows its own. */
    private void showAccountForm(app.phone.AccountFormCommand command, Object payload) {
        PaymentScreenViewModel form = (PaymentScreenViewModel) binding;
        switch (command) {
            case SET_TITLE:
                form.titleState.setText(payload != null ? app.payment.Resolver.resolve((app.api.Provider) payload) : null);
                break;
            case SET_PHONE_CODE: {
                app.data2.AndroidPhoneCode code = (app.data2.AndroidPhoneCode) payload;
                form.pinInput.setValue(code != null ? code.getFlag() : null);
                form.nameInput.setText(code != null ? code.getInternationalPrefix() : null);
                break;
            }
            case SET_NATIONAL_NUMBER:
                form.submitAction.setText((String) payload);
                break;
            case SET_NAME:
                form.cancelAction.setText((String) payload);
                break;
            case SET_SURNAME:
                form.retryAction.setText((String) payload);
                break;
            case SET_EMAIL:
                form.closeAction.setText((String) payload);
                break;
            case SHOW_ACCOUNT_INFO_ERROR:
                switch ((app.phone.RegistrationValidationError) payload) {
                    case INVALID_PHONE_NUMBER:
                        form.submitAction.updateState(strings().invalidPhoneNumberText());
                        break;
                    case REQUIRED_PHONE_NUMBER:
                        app.fare2.RideUtils.showRequiredError(context, form.submitAction);
                        break;
                    case REQUIRED_NAME:
                        app.fare2.RideUtils.showRequiredError(context, form.cancelAction);
                        break;
                    case REQUIRED_SURNAME:
                        app.fare2.RideUtils.showRequiredError(context, form.retryAction);
                        break;
                    case INVALID_EMAIL:
                        form.closeAction.updateState(strings().invalidEmailText());
                        break;
                    default:
                        app.fare2.RideUtils.showRequiredError(context, form.closeAction);
                        break;
                }
                break;
            case SHOW_PROGRESS:
                if ((Boolean) payload) {
                    form.loading.show(new app.profile.LoadingContent(strings(), 2), null);
                } else {
                    form.loading.hide();
                }
                break;
            default:
                break;
        }
    }

    /** The transaction details' rows (kind 0) are written with the locale's money and date formats. */
    @Override
    public DetailEntryBinder.Formatters getFormatters() {
        return new DetailEntryBinder.Formatters() {
            public DetailEntryBinder.AmountFormatter amounts() {
                return new DetailEntryBinder.AmountFormatter() {
                    public String format(app.message.Money amount) {
                        return context.moneyFormatter().formatMoney(amount);
                    }

                    public String formatWithSign(app.message.Money amount, Boolean plus) {
                        return context.moneyFormatter().formatSignedMoney(amount, plus);
                    }
                };
            }

            public DetailEntryBinder.DateFormats dates() {
                return new DetailEntryBinder.DateFormats(context.dateFormatter().dateFormat, context.dateFormatter().timeFormat);
            }
        };
    }

    public LocalizedStrings strings() {
        return context.strings();
    }

    /** This screen under the name the trip-complete screen reads its settings by (settings.getConfig()). */
    public final FlowScreen settings = this;

    public FlowScreen getConfig() {
        return this;
    }

    /** The trip-complete screen's support line: the locale's support header. */
    public String getSupportText() {
        return strings().supportHeader();
    }

    /** The trip-complete screen's texts, from this screen's locale texts. */
    public app.texts.TextResources getTexts() {
        return new app.texts.LocalizedTripCompleteTexts(strings());
    }

    public CommonTexts commonTexts() {
        return context.commonTexts();
    }
}
