/*
 * Presents an edit screen for an account's phone number. setupViews assigns the services, resolver
 * and repository, and subscribeToEvents and onEvent dereference them, so setupViews must run
 * first. subscribeToEvents looks up the account by accountKey and requests a fetch; the callbacks
 * in AccountConsumer and PhoneStateUpdater write back into phoneCode, nationalNumber and
 * accountInfo. onEvent dispatches user actions by ordinal and uses that shared state. Submitting
 * validates the number, shows progress, chains an address lookup into an update call, and finishes
 * through AccountConsumer kind 0 on success.
 */
package account.phone.presenter;

import androidx.fragment.app.n_2;

import app.controller.ActivityBaseController;

import app.tasks.ComponentHolder;
import app.tasks.TaskDispatcher;

import com.google.android.material.datepicker.i_2;

import java.util.Collections;

import app.phone.PhoneValidationError;
import app.phone.AccountInfoCommand;

import app.data2.AndroidPhoneCode;

import app.action.ActionEvent;

import app.actions.AccountAction;
import action.ActionPayload;

import app.referrer.ReferrerHolder;

import app.message.Address2;

import app.dispatch9.TransitionHost;
import app.card.entry.CountryCodeLookup;

import app.callbacks.AccountMapper;
import app.callbacks.AccountService;
import app.callbacks.ParsedPhoneNumber;

import app.text2.PhoneNumberResolver;
import app.text2.TextPair;

import app.account.model.FawryAccountMessage;

import app.order.tracking.ResultMapper;

import app.ui.payment.PaymentScreenViewModel;

import app.component.ServiceComponent;

import app.util3.CollectionUtils;

import bindings.PaymentBinding;

import holders.AccountHolder;

import app.context.OrderContext;

import session.MeasurementSession;

import app.services.ServiceModule;

import logging.Logger;

import reactive.Observable;
import reactive.Single;

import single.ObservableFilter;
import singles.SingleOperator;

import observers.CallbackObserver;

import app.rx.RxSchedulers;

import app.reactive.DisposableBag;

import checks.Preconditions;

import widgets.HeaderView;

import app.dispatch8.LookupIndex;

public final class AccountEditPresenter extends ActivityBaseController {
    public AccountService accountService;
    /**
     * Null until the lookup delivers a message; submit then derives the address from it.
     */
    public FawryAccountMessage accountInfo;
    public final Address2 accountKey;
    public ReferrerHolder accountRepository;
    public PhoneNumberResolver countryCodes;
    public account.edit.SingleMapper phoneNumberFormatter;
    /**
     * Null until a load callback sets it, which is why the picker branch falls back to the default
     * code.
     */
    public AndroidPhoneCode phoneCode;
    public String nationalNumber;
    /**
     * Set only by the successful update callback, just before finishing.
     */
    public boolean loaded;
    public final Logger logger = Logger.forClass(AccountEditPresenter.class);
    public CountryCodeLookup signInUseCase;

    public AccountEditPresenter(ComponentHolder componentHolder, Address2 address2) {
        super(componentHolder);
        this.accountKey = address2;
        this.argumentFactory = new ResultMapper(24);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        emitIntent(AccountInfoCommand.SET_TITLE);
        DisposableBag disposableSet = this.subscriptions;
        // Next values go to AccountConsumer 2, errors to AccountConsumer 3, and completion to
        // PhoneStateUpdater 1. The disposable joins subscriptions, so the stream is released with
        // the presenter.
        disposableSet.add(((LookupIndex) this.accountRepository.target).lookup(this.accountKey).subscribe(new AccountConsumer(this, 2), new AccountConsumer(this, 3), new PhoneStateUpdater(this, 1)));
        // Subscribed without handlers; only its disposable is kept.
        disposableSet.add(this.accountService.fetchAccounts(Collections.singletonList(this.accountKey)).subscribe());
    }

    @Override
    public final void onEvent(ActionEvent actionEvent) {
        ActionPayload accountActionPayload = (ActionPayload) actionEvent;
        Enum enumR = accountActionPayload.kind;
        Object obj = accountActionPayload.value;
        // The ordinal selects the action: 0 closes, 1 opens the country picker, 2 stores typed
        // text, 3 checks for a missing number, and 4 submits.
        switch (((AccountAction) enumR).ordinal()) {
            case 0:
                finish2();
                return;
            case 1:
                // phoneCode is set by the load callbacks; before that, the picker opens on the
                // default code, as they fall back to.
                AndroidPhoneCode pickerCode = this.phoneCode != null ? this.phoneCode : this.countryCodes.getPhoneCode();
                // The picker result reaches AccountConsumer kind 4, which is the default branch;
                // errors and completion use the shared RxSchedulers handlers.
                this.subscriptions.add(this.signInUseCase.loadCountryData(this, pickerCode.getRegionCode(), describe()).subscribe(new AccountConsumer(this, 4), RxSchedulers.onError, RxSchedulers.onComplete));
                return;
            case 2:
                // Stores the typed text without emitting it back, so the view is not rewritten
                // while typing.
                this.nationalNumber = (String) obj;
                return;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean isEmpty = CollectionUtils.isEmpty(this.nationalNumber);
                // An error is shown only when the flag is false and the number is empty. For
                // example, false with "" or null gives REQUIRED_PHONE_NUMBER, while true never
                // shows an error.
                if (!booleanValue && isEmpty) {
                    emitIntentWithData(AccountInfoCommand.SHOW_ACCOUNT_INFO_ERROR, PhoneValidationError.REQUIRED_PHONE_NUMBER);
                    return;
                }
                return;
            case 4:
                // May be null when the code and number do not form a parsable number.
                TextPair createFromNational = this.countryCodes.createFromNational(this.phoneCode, this.nationalNumber);
                boolean isEmpty2 = CollectionUtils.isEmpty(this.nationalNumber);
                boolean z = createFromNational != null && CollectionUtils.isValid(((ParsedPhoneNumber) createFromNational).getNumber());
                // Emptiness is checked first, so a missing number reports REQUIRED rather than
                // INVALID. Only a non-empty number whose parse is valid (z) reaches the update.
                if (isEmpty2) {
                    emitIntentWithData(AccountInfoCommand.SHOW_ACCOUNT_INFO_ERROR, PhoneValidationError.REQUIRED_PHONE_NUMBER);
                    return;
                } else if (!z) {
                    emitIntentWithData(AccountInfoCommand.SHOW_ACCOUNT_INFO_ERROR, PhoneValidationError.INVALID_PHONE_NUMBER);
                    return;
                } else {
                    // PhoneStateUpdater kind 0 emits the matching FALSE once the chain ends.
                    emitIntentWithData(AccountInfoCommand.SHOW_PROGRESS, Boolean.TRUE);
                    AccountService accountService2 = this.accountService;
                    String number = ((ParsedPhoneNumber) createFromNational).getNumber();
                    n_2 account = this.accountInfo;
                    // Null when the account has not loaded yet.
                    Address2 address = account != null ? (Address2) ((AccountHolder) account.a).address : null;
                    Single single = Observable.from(address).toSingle();
                    // The address is first passed through AccountMapper kind 3, and the result
                    // then goes to TaskDispatcher with the account key and the full parsed number.
                    Single mapped = com.bumptech.glide.d_2.q(new ObservableFilter(single, new AccountMapper(accountService2, 3), 0));
                    Single updated = com.bumptech.glide.d_2.q(new ObservableFilter(mapped, new TaskDispatcher(accountService2, this.accountKey, number, 28), 0));
                    // hides the progress indicator again
                    Single finished = com.bumptech.glide.d_2.q(new SingleOperator(updated, new PhoneStateUpdater(this, 0), 2));
                    // On success, AccountConsumer 0 sets loaded and finishes; on failure,
                    // AccountConsumer 1 shows the edit error.
                    CallbackObserver callbackObserver = new CallbackObserver(1, new AccountConsumer(this, 0), new AccountConsumer(this, 1));
                    finished.subscribe(callbackObserver);
                    // Tracked so an in-flight update is disposed with the presenter.
                    this.subscriptions.add(callbackObserver);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final MeasurementSession createController() {
        app.core3.FlowScreen paymentScreenViewModel = new app.core3.FlowScreen(createActor(), 14);
        PaymentBinding binding = (PaymentBinding) paymentScreenViewModel.binding;
        // The header uses the "CROSS" icon, and its subtitle, the amount and the phone text come
        // from the current order.
        binding.header.setIcon(paymentScreenViewModel.icons.get("CROSS"));
        HeaderView header = binding.header;
        OrderContext orderContext = paymentScreenViewModel.orderContext;
        header.setSubtitle(orderContext.getOrder().getSubtitle());
        binding.amountRow.setValue(orderContext.getOrder().getAmount());
        binding.amountRow.setMode(4);
        binding.phoneRow.setText(orderContext.getOrder().getPhone());
        // The options, details and note rows are hidden for this screen.
        binding.optionsRow.setVisible(false);
        binding.detailsRow.setVisible(false);
        binding.noteRow.setVisible(false);
        return paymentScreenViewModel;
    }

    @Override
    public final void setupViews() {
        app.graph.AppComponentGraph sessionSource = this.host.appComponent.orderStateStore;
        // The provider's PaymentService is stored through its AccountService type.
        this.accountService = (app.services.PaymentService) this.host.appComponent.paymentServiceProvider.get();
        this.signInUseCase = new CountryCodeLookup(this.childController, this.context, this.host.navigator);
        ServiceComponent moduleConfig = sessionSource.moduleConfig;
        PhoneNumberResolver database = moduleConfig.getSessionManager();
        // A missing resolver fails here instead of at the first parse.
        Preconditions.requireNonNull(database);
        this.countryCodes = database;
        // subscribeToEvents casts this holder's target back to LookupIndex to run the lookup.
        this.accountRepository = new ReferrerHolder((LookupIndex) sessionSource.retryProvider.get(), 24);
        // The passenger's details as the server session holds them.
        this.phoneNumberFormatter = new account.edit.SingleMapper(getServiceActor());
    }
}
