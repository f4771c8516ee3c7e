/*
 * Drives a screen for editing the contact email and phone number tied to one region's payment
 * account. setupViews resolves the services, subscribeToEvents loads the stored account and fills
 * the form, and onEvent turns view events into field updates, validation errors, a country-code
 * picker and the final save. Form state lives in the email, nationalNumber and phoneCode fields.
 * EditAccountCallback and AccountResetTask also write those fields, emitting a SET_* intent only
 * when a value changes. Saving chains a server update through PaymentService and reports back
 * through those same helper classes, each instance branching on the kind number it is given.
 */
package app.account.edit;

import androidx.fragment.app.n_2;
import app.callbacks.ParsedPhoneNumber;
import app.services.PaymentService;
import app.callbacks.PaymentStep;
import app.component.ServiceComponent;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.data2.AndroidPhoneCode;
import app.dispatch8.AssetLoader;
import app.dispatch9.TransitionHost;
import app.card.entry.CountryCodeLookup;
import app.graph.AppComponentGraph;
import app.message.Address2;
import app.misc.HitSettingsHandler;
import app.phone.AccountEditCommand;
import app.phone.ContactValidationError;
import app.screens.EventFactory;
import app.tasks.ComponentHolder;
import app.text2.PhoneNumberResolver;
import app.text2.TextPair;
import app.ui.payment.PaymentScreenViewModel;
import app.util3.CollectionUtils;
import com.google.android.material.datepicker.i_2;
import x50.Disposable;
import app.action.ActionEvent;
import action.ActionPayload;
import guards.Guards;
import java.util.Collections;
import logging.Logger2;
import network.settings.Ride;
import observers.ResultObserver;
import app.rx.RxSchedulers;
import screenevents.EventType;
import action.ActionPayload;
import session.MeasurementSession;
import single.ObservableFilter;
import singles.SingleMapper;
import reactive.Observable;
import reactive.Single;
import a60.d_2;
import ui.MessageFragment;
import validation.EmailValidator;

public final class AccountEditPresenter extends ActivityBaseController {
    /**
     * Becomes true only after a save succeeds (callback kind 2), just before the screen finishes.
     */
    public boolean accountLoaded;
    /**
     * Account last found for the region; at save time its ride's address is sent, or null when
     * none was found.
     */
    public MessageFragment account;
    public HitSettingsHandler accountProvider;
    /**
     * Email as last typed or loaded, null until one arrives; the loaders compare against it so
     * SET_EMAIL goes out only on a real change.
     */
    public String email;
    public account.edit.SingleMapper formDataSource;
    public final Logger2 log2 = Logger2.forClass(AccountEditPresenter.class);
    /**
     * National part of the phone number, without the country code, which is kept apart in
     * phoneCode.
     */
    public String nationalNumber;
    public PaymentService paymentService;

    public PhoneNumberResolver phoneNumberUtil;
    /**
     * Country code of the phone field; null until the load or reset step sets it, and read by both
     * the picker and the save.
     */
    public AndroidPhoneCode phoneCode;
    public final Address2 region;
    public CountryCodeLookup walletInteractor;

    /**
     * The region selects which stored account is looked up and which account the save updates.
     */
    public AccountEditPresenter(ComponentHolder componentHolder, Address2 address2) {
        super(componentHolder);
        this.region = address2;
        this.argumentFactory = new EventFactory(27);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        emitIntent(AccountEditCommand.SET_TITLE);
        AssetLoader assetLoader = (AssetLoader) this.accountProvider.loader;
        Address2 region = this.region;
        // The lookup has three handlers: callback kind 0 takes a found account and fills email and
        // phone, kind 1 logs a failure, and reset task kind 0, which takes no value, fills the
        // phone from the form data instead.
        Disposable[] task2Arr = {assetLoader.find(region).subscribe(new EditAccountCallback(this, 0), new EditAccountCallback(this, 1), new AccountResetTask(this, 0))};
        d_2 subscriptions2 = this.subscriptions;
        subscriptions2.add(task2Arr);
        // Asks the payment service to fetch this region's data; the result is not observed here,
        // only the subscription is kept with the others.
        subscriptions2.add(this.paymentService.fetchAll(Collections.singletonList(region)).subscribe());
    }

    /**
     * Shows at most one error and reports whether it did. Nothing is shown when the first flag is
     * true. Otherwise a blank value (second flag) gets the first error, and a non-blank value gets
     * the second error only if that error is non-null and the third flag says the value is
     * invalid. Example: email "a@" is not blank and not valid, so with INVALID_EMAIL passed it
     * emits INVALID_EMAIL and returns true.
     */
    public final boolean showValidationError(boolean z, boolean z2, boolean z3, ContactValidationError contactValidationError, ContactValidationError contactValidationError2) {
        if (!z) {
            AccountEditCommand accountEditCommand = AccountEditCommand.SHOW_ACCOUNT_INFO_ERROR;
            if (z2) {
                emitIntentWithData(accountEditCommand, contactValidationError);
                return true;
            } else if (contactValidationError2 != null && !z3) {
                emitIntentWithData(accountEditCommand, contactValidationError2);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onEvent(ActionEvent eventVar) {
        ActionPayload payload = (ActionPayload) eventVar;
        Enum type = payload.type;
        Object value = payload.value;
        // Branches on the event type's ordinal, so reordering EventType constants changes which
        // branch runs.
        int ordinal = ((EventType) type).ordinal();
        d_2 subscriptions2 = this.subscriptions;
        ContactValidationError contactValidationError = ContactValidationError.INVALID_EMAIL;
        ContactValidationError contactValidationError2 = ContactValidationError.REQUIRED_EMAIL;
        ContactValidationError contactValidationError3 = ContactValidationError.REQUIRED_PHONE_NUMBER;
        switch (ordinal) {
            case 0:
                finish2();
                return;
            case 1:
                // phoneCode is set by the load or reset step; before that, the picker opens on the
                // default code, as the reset falls back to. Errors are dropped by the empty consumer.
                AndroidPhoneCode pickerCode = this.phoneCode != null ? this.phoneCode : this.phoneNumberUtil.getPhoneCode();
                subscriptions2.add(this.walletInteractor.loadCountryData(this, pickerCode.getRegionCode(), describe()).subscribe(new EditAccountCallback(this, 4), RxSchedulers.emptyConsumer, RxSchedulers.emptyAction));
                return;
            case 2:
                // Storing a field does no checking; validation runs in the matching boolean event
                // that follows.
                this.nationalNumber = (String) value;
                return;
            case 3:
                // Passing true as the validity flag and no second error means only a blank number
                // is reported here; format is checked at save.
                showValidationError(((Boolean) value).booleanValue(), CollectionUtils.isBlank(this.nationalNumber), true, contactValidationError3, null);
                return;
            case 4:
                this.email = (String) value;
                return;
            case 5:
                // The email gets both checks: REQUIRED_EMAIL when blank, INVALID_EMAIL when the
                // validator rejects it.
                showValidationError(((Boolean) value).booleanValue(), CollectionUtils.isBlank(this.email), EmailValidator.isValid(this.email), contactValidationError2, contactValidationError);
                return;
            case 6:
                // Normalised before both the check and the request, so the stored email is exactly
                // what is sent.
                this.email = CollectionUtils.normalizeEmail(this.email);
                TextPair createFromNational = this.phoneNumberUtil.createFromNational(this.phoneCode, this.nationalNumber);
                String str = this.email;
                // The || means the email is checked only once the phone passes, so one error shows
                // at a time. Getting past this check proves createFromNational is non-null: a
                // blank number returns early, and a null parse counts as invalid and reports
                // INVALID_PHONE_NUMBER.
                if (showValidationError(false, CollectionUtils.isBlank(this.nationalNumber), createFromNational != null && CollectionUtils.isValidNumber(((ParsedPhoneNumber) createFromNational).getFullNumber()), contactValidationError3, ContactValidationError.INVALID_PHONE_NUMBER) || showValidationError(false, CollectionUtils.isBlank(str), EmailValidator.isValid(str), contactValidationError2, contactValidationError)) {
                    return;
                }
                // Progress is turned off again by reset task kind 1, which the chain below
                // carries.
                emitIntentWithData(AccountEditCommand.SHOW_PROGRESS, true);
                PaymentService paymentService = this.paymentService;
                String fullNumber = ((ParsedPhoneNumber) createFromNational).getFullNumber();
                String str2 = this.email;
                n_2 messageFragment = this.account;
                // With no loaded account the address passed on is null.
                Address2 address = messageFragment != null ? (Address2) ((Ride) messageFragment.a).address : null;
                Single create2 = Observable.just(address).toSingle();
                PaymentStep step3 = new PaymentStep(paymentService, 2);
                // Steps run in order: the address feeds PaymentStep, its result feeds
                // AccountUpdateRequest carrying region, email and full number, and the mapper then
                // attaches reset task kind 1.
                Single q = com.bumptech.glide.d_2.q(new ObservableFilter(create2, step3, 0));
                requests.AccountUpdateRequest sessionOpener = new requests.AccountUpdateRequest(paymentService, this.region, app.api.Handler2.BY_FAWRY, null, null, str2, fullNumber, 2);
                Single q2 = com.bumptech.glide.d_2.q(new ObservableFilter(q, sessionOpener, 0));
                AccountResetTask accountResetTask = new AccountResetTask(this, 1);
                Single q3 = com.bumptech.glide.d_2.q(new SingleMapper(q2, accountResetTask, 2));
                // Callback kinds 2 and 3 handle the outcome: one records success and finishes the
                // screen, the other emits SHOW_ACCOUNT_EDIT_ERROR. The observer joins the same
                // subscription set as the other work.
                observers.CallbackObserver resultObserver = new observers.CallbackObserver(1, new EditAccountCallback(this, 2), new EditAccountCallback(this, 3));
                q3.subscribe(resultObserver);
                subscriptions2.add(resultObserver);
                return;
            default:
                return;
        }
    }

    @Override
    public final MeasurementSession createController() {
        // Builds the screen from the actor; the header, submit, phone and close texts all come
        // from the current order's labels.
        FlowScreen flowScreen = new FlowScreen(createActor(), 3);
        PaymentScreenViewModel paymentScreenViewModel = (PaymentScreenViewModel) flowScreen.viewModel;
        // The header is the holder's toolbar navigator: the close icon and the title.
        paymentScreenViewModel.navigator.setIcon(flowScreen.iconProvider.getIcon("CROSS"));
        paymentScreenViewModel.navigator.setTitle(flowScreen.orderContext.getOrder().getTitle());
        paymentScreenViewModel.submitAction.setText(flowScreen.orderContext.getOrder().getAmountLabel());
        paymentScreenViewModel.submitAction.setSize(4);
        paymentScreenViewModel.phoneInput.setText(flowScreen.orderContext.getOrder().getNameLabel());
        paymentScreenViewModel.closeAction.setText(flowScreen.orderContext.getOrder().getCardLabel());
        paymentScreenViewModel.closeAction.setSize(16);
        paymentScreenViewModel.cancelAction.setTitle(false);
        paymentScreenViewModel.retryAction.setTitle(false);
        return flowScreen;
    }

    @Override
    public final void setupViews() {
        // Sets the services that subscribeToEvents and onEvent read (accountProvider,
        // phoneNumberUtil, paymentService, walletInteractor), so it has to run before them.
        AppComponentGraph appComponentGraph = this.host.appComponent.orderStateStore;
        this.paymentService = (PaymentService) this.host.appComponent.paymentServiceProvider.get();
        this.walletInteractor = new CountryCodeLookup(this.childController, this.context, this.host.navigator);
        ServiceComponent serviceComponent = appComponentGraph.moduleConfig;
        PhoneNumberResolver resolver = serviceComponent.getSessionManager();
        Guards.requireNonNull(resolver);
        this.phoneNumberUtil = resolver;
        this.accountProvider = new HitSettingsHandler((AssetLoader) appComponentGraph.pollProvider.get());
        // The passenger's details as the server session holds them.
        this.formDataSource = new account.edit.SingleMapper(getServiceActor());
    }
}
