/*
 * Drives the Pix account edit form: it loads the account for accountKey, mirrors phone code,
 * national number, document type and value, full name and e-mail into public fields, validates
 * them and saves them through PixKeyService. subscribeToEvents reads componentFactory and
 * pixKeyService, so setupViews has to run first. The lookup it starts writes results back through
 * AccountEditCallback and AccountResetTask. onEvent takes the view's ExitEvent actions: text
 * changes update fields, focus changes validate one field, and the save action validates every
 * field before chaining the save requests. Fields and view are kept in step by emitting
 * IdentityFormCommand values, mostly only when a value changes.
 */
package pix.accountedit;

import subscriptions.CompositeSubscription;

import androidx.fragment.app.n_2;

import network.settings.Ride;

import app.tasks.ComponentHolder;

import com.google.android.material.datepicker.i_2;

import holders.ArrayHolder;

import java.util.Collections;
import java.util.InputMismatchException;

import app.api.Provider;

import app.phone.FormValidationError;
import app.phone.IdentityFormCommand;

import app.data2.AndroidPhoneCode;

import app.ui.model.ExitAction;
import app.ui.model.ExitEvent;

import app.message.Address2;
import app.api.DocumentType;

import app.dispatch9.TransitionHost;
import app.card.entry.CountryCodeLookup;

import app.callbacks.ParsedPhoneNumber;
import app.callbacks.PaymentStep;
import callbacks.PixKeyService;

import reactive.Observable;
import reactive.Single;

import app.ride.RideFragment;

import app.text2.PhoneNumberResolver;
import app.text2.TextPair;

import app.misc.HitSettingsHandler;

import app.util3.CollectionUtils;

import app.dispatch8.ContentIndex;

import app.options.FormPresenter;
import app.options.OptionsFragment;

import app.graph.AppComponentGraph;

import app.component.ServiceComponent;

import app.controller.ActivityBaseController;

import app.action.ActionEvent;
import action.ActionPayload;

import routes.Route;

import app.context.OrderContext;

import strings.LocalizedStrings;

import app.payment.Resolver;

import session.MeasurementSession;

import validation.EmailValidator;

import checks.Preconditions;

import logging.Logger2;

import app.order.tracking.ResultMapper;

import app.rx.RxSchedulers;

import singles.SingleOperator;
import single.ObservableFilter;

import observers.CallbackObserver;


public final class AccountEditPresenter extends ActivityBaseController {
    public AndroidPhoneCode phoneCode;
    /**
     * Only the national part; at save time createFromNational rebuilds the full number from it and
     * phoneCode.
     */
    public String nationalNumber;
    /**
     * A null type is validated as CPF by isValidDocument.
     */
    public DocumentType dniType;
    public String dniValue;
    public String email;
    public String fullName;
    /**
     * Set only by the save success callback, just before finish2.
     */
    public boolean accountSaved;
    public PixKeyService pixKeyService;
    public CountryCodeLookup accountRouter;
    public PhoneNumberResolver phoneCodeProvider;
    public HitSettingsHandler componentFactory;
    public i_2 formFields;
    /**
     * Latest lookup result; the save reads its ride address, and passes a null address when no
     * result has arrived.
     */
    public RideFragment accountData;
    public final Logger2 logger;
    /**
     * The key this screen edits: it is looked up on subscribe and sent again with the saved
     * fields.
     */
    public final Address2 accountKey;

    /**
     * Returns true only when it emitted an error, which lets callers stop at the first failing
     * field. Nothing is shown while the field is focused; an empty value gets requiredError; a
     * non-empty invalid value gets invalidError, and a null invalidError turns the format check
     * off. Example: e-mail "a@" on blur is not empty and fails EmailValidator, so INVALID_EMAIL is
     * emitted and true returned.
     */
    public final boolean reportValidationError(boolean focused, boolean isEmpty, boolean isValid, FormValidationError requiredError, FormValidationError invalidError) {
        if (focused) {
            return false;
        }
        if (isEmpty) {
            emitIntentWithData(IdentityFormCommand.SHOW_ACCOUNT_INFO_ERROR, requiredError);
            return true;
        } else if (invalidError == null || isValid) {
            return false;
        } else {
            emitIntentWithData(IdentityFormCommand.SHOW_ACCOUNT_INFO_ERROR, invalidError);
            return true;
        }
    }

    @Override
    public final void onEvent(ActionEvent actionEvent) {
        // The casts require every event here to be an ExitEvent whose type is an ExitAction.
        ActionPayload exitEvent = (ExitEvent) actionEvent;
        Enum action = exitEvent.type;
        Object data = exitEvent.value;
        int ordinal = ((ExitAction) action).ordinal();
        CompositeSubscription compositeSubscription = this.subscriptions;
        // Ordinals 2, 5, 7 and 9 store typed text without validating; 3, 6, 8 and 10 carry the
        // focus flag and validate that one field; 4 changes the document type; 11 saves; 1 breaks
        // out to open the phone code picker.
        switch (ordinal) {
            case 0:
                finish2();
                return;
            case 1:
                break;
            case 2:
                this.nationalNumber = (String) data;
                return;
            case 3:
                // The phone gets no format check on blur: isValid is true and invalidError null,
                // so only emptiness is reported.
                reportValidationError(((Boolean) data).booleanValue(), CollectionUtils.isEmpty(this.nationalNumber), true, FormValidationError.REQUIRED_PHONE_NUMBER, null);
                return;
            case 4:
                setDniType((DocumentType) data);
                return;
            case 5:
                this.dniValue = (String) data;
                return;
            case 6:
                reportValidationError(((Boolean) data).booleanValue(), CollectionUtils.isEmpty(this.dniValue), isValidDocument(this.dniType, this.dniValue), FormValidationError.REQUIRED_KEY_VALUE, FormValidationError.INVALID_KEY_VALUE);
                return;
            case 7:
                this.fullName = (String) data;
                return;
            case 8:
                reportValidationError(((Boolean) data).booleanValue(), CollectionUtils.isEmpty(this.fullName), true, FormValidationError.REQUIRED_FULL_NAME, null);
                return;
            case 9:
                this.email = (String) data;
                return;
            case 10:
                reportValidationError(((Boolean) data).booleanValue(), CollectionUtils.isEmpty(this.email), EmailValidator.isValid(this.email), FormValidationError.REQUIRED_EMAIL, FormValidationError.INVALID_EMAIL);
                return;
            case 11:
                TextPair createFromNational = this.phoneCodeProvider.createFromNational(this.phoneCode, this.nationalNumber);
                DocumentType documentTypeInput = this.dniType;
                String accountIdInput = this.dniValue;
                String fullNameInput = this.fullName;
                String emailInput = this.email;
                // True when the national number is empty, whatever the name says; it is passed as
                // the isEmpty argument below.
                boolean hasNationalNumber = CollectionUtils.isEmpty(this.nationalNumber);
                boolean isValidPhone;
                // A parse result without a full phone number counts as invalid.
                if (createFromNational != null && CollectionUtils.isNotEmpty(((ParsedPhoneNumber) createFromNational).getPhoneNumber())) {
                    isValidPhone = true;
                } else {
                    isValidPhone = false;
                }
                // The && chain stops at the first field that reports, so only one error shows, in
                // the order phone, key, name, e-mail. Reaching the body means the phone passed, so
                // createFromNational is non-null for the cast below.
                if (!reportValidationError(false, hasNationalNumber, isValidPhone, FormValidationError.REQUIRED_PHONE_NUMBER, FormValidationError.INVALID_PHONE_NUMBER) && !reportValidationError(false, CollectionUtils.isEmpty(accountIdInput), isValidDocument(documentTypeInput, accountIdInput), FormValidationError.REQUIRED_KEY_VALUE, FormValidationError.INVALID_KEY_VALUE) && !reportValidationError(false, CollectionUtils.isEmpty(fullNameInput), true, FormValidationError.REQUIRED_FULL_NAME, null) && !reportValidationError(false, CollectionUtils.isEmpty(emailInput), EmailValidator.isValid(emailInput), FormValidationError.REQUIRED_EMAIL, FormValidationError.INVALID_EMAIL)) {
                    // The only thing that hides this is the AccountResetTask of kind 1 chained
                    // into the request below.
                    emitIntentWithData(IdentityFormCommand.SHOW_PROGRESS, Boolean.TRUE);
                    PixKeyService orderEventDispatcher = this.pixKeyService;
                    String phoneNumberForSave = ((ParsedPhoneNumber) createFromNational).getPhoneNumber();
                    String accountId = this.dniValue;
                    DocumentType documentTypeForSave = this.dniType;
                    String email = this.email;
                    String fullName = this.fullName;
                    n_2 rideFragment = this.accountData;
                    Address2 accountAddress = rideFragment != null ? (Address2) ((Ride) rideFragment.a).address : null;
                    // Steps run in sequence: the address feeds PaymentStep kind 4, whose result
                    // feeds the save request built from the presenter's current fields.
                    Single addressSingle = Observable.from(accountAddress).toSingle();
                    PaymentStep paymentStep = new PaymentStep(orderEventDispatcher, 4);
                    Single stepSingle = com.bumptech.glide.d_2.q(new ObservableFilter(addressSingle, paymentStep, 0));
                    ArrayHolder saveRequest = new ArrayHolder(orderEventDispatcher, this.accountKey, accountId, documentTypeForSave, fullName, email, phoneNumberForSave, 2);
                    Single saveSingle = com.bumptech.glide.d_2.q(new ObservableFilter(stepSingle, saveRequest, 0));
                    AccountResetTask hideProgress = new AccountResetTask(this, 1);
                    Single resultSingle = com.bumptech.glide.d_2.q(new SingleOperator(saveSingle, hideProgress, 2));
                    // Success sets accountSaved and closes the screen; failure shows
                    // SHOW_ACCOUNT_EDIT_ERROR.
                    AccountEditCallback onSaved = new AccountEditCallback(this, 3);
                    AccountEditCallback onSaveError = new AccountEditCallback(this, 4);
                    CallbackObserver observer = new CallbackObserver(1, onSaved, onSaveError);
                    resultSingle.subscribe(observer);
                    compositeSubscription.addAll(observer);
                    return;
                }
                return;
            default:
                return;
        }
        // phoneCode is set by the lookup result or the reset; before that, the picker opens on the
        // provider's default code, as the reset falls back to.
        AndroidPhoneCode pickerCode = this.phoneCode != null ? this.phoneCode : this.phoneCodeProvider.getPhoneCode();
        // The picker opens on the current code's region; a choice goes to AccountEditCallback kind
        // 0, while errors and completion go to the shared RxSchedulers handlers.
        compositeSubscription.addAll(this.accountRouter.loadCountryData(this, pickerCode.getRegionCode(), describe()).subscribe(new AccountEditCallback(this, 0), RxSchedulers.ERROR_CONSUMER, RxSchedulers.EMPTY_ACTION));
    }

    @Override
    public final MeasurementSession createController() {
        // The Pix account form: FormPresenter's identity-form variant over an OptionsFragment.
        FormPresenter formPresenter = new FormPresenter(createActor());
        OrderContext orderContext = formPresenter.orderContext;
        LocalizedStrings localizedStrings = orderContext.getStrings();
        OptionsFragment views = (OptionsFragment) formPresenter.ensureModel();
        views.navigator.setIcon(formPresenter.icons.get("CROSS"));
        views.navigator.setContentDescription(orderContext.getStrings().closeDescription());
        views.headerView.setText(localizedStrings.pixTitle(Resolver.of(Provider.BY_PIX)));
        views.onConfirm.setLabel(localizedStrings.phoneHint());
        views.onConfirm.setSize(4);
        // The key type's label; its values (CPF, CNPJ) are the form's own option list.
        views.selectionHandler.setText(localizedStrings.keyTypeLabel());
        // Starts the view on CPF, matching isValidDocument treating a null dniType as CPF.
        formPresenter.selectPersonType(DocumentType.CPF);
        views.onCancel.setLabel(localizedStrings.keyValueHint());
        views.onRetry.setLabel(localizedStrings.fullNameHint());
        views.onDismiss.setLabel(localizedStrings.emailHint());
        views.onDismiss.setSize(16);
        return formPresenter;
    }

    @Override
    public final void setupViews() {
        // Dependencies come from the host's component graph; subscribeToEvents later needs
        // pixKeyService and componentFactory set here.
        AppComponentGraph graph = this.host.appComponent.orderStateStore;
        this.pixKeyService = (app.services.PaymentService) this.host.appComponent.paymentServiceProvider.get();
        // The phone code picker, opened over this screen as the add-card form opens it.
        this.accountRouter = new CountryCodeLookup(this.childController, this.context, this.host.navigator);
        ServiceComponent serviceComponent = graph.moduleConfig;
        PhoneNumberResolver service = serviceComponent.getSessionManager();
        // Stops here when the session gives no resolver, rather than failing later during phone
        // parsing.
        Preconditions.checkNotNull(service);
        this.phoneCodeProvider = service;
        // componentFactory's target is the ContentIndex whose lookup loads the account in
        // subscribeToEvents.
        this.componentFactory = new HitSettingsHandler((ContentIndex) graph.headerProvider.get());
        // The passenger's details (name, e-mail, phone) as the server session holds them; the reset
        // fills the form from them.
        this.formFields = new i_2((java.util.function.Supplier) () -> getServiceActor().configInfo, 10);
    }

    public AccountEditPresenter(ComponentHolder componentHolder, Address2 address2) {
        super(componentHolder);
        // The logger records lookup failures passed in by AccountEditCallback kind 2.
        this.logger = Logger2.forClass(AccountEditPresenter.class);
        this.accountKey = address2;
        this.argumentFactory = new ResultMapper(24);
    }

    /**
     * Emits and revalidates only on a real change. With a value present, the current key is
     * checked against the new type at once: an 11-digit CPF value switched to CNPJ fails the
     * 14-character length check and shows INVALID_KEY_VALUE.
     */
    public final void setDniType(DocumentType documentType) {
        if (this.dniType != documentType) {
            this.dniType = documentType;
            emitIntentWithData(IdentityFormCommand.SET_DNI_TYPE, documentType);
            if (!CollectionUtils.isEmpty(this.dniValue)) {
                reportValidationError(false, CollectionUtils.isEmpty(this.dniValue), isValidDocument(this.dniType, this.dniValue), FormValidationError.REQUIRED_KEY_VALUE, FormValidationError.INVALID_KEY_VALUE);
            }
        }
    }

    @Override
    public final void subscribeToEvents() {
        // After the base subscriptions come two more: the account lookup with value, error and
        // third handler, and a loadAccounts call for this one key whose result is not handled
        // here.
        super.subscribeToEvents();
        subscriptions.addAll(((ContentIndex) this.componentFactory.target).lookup(this.accountKey).subscribe(new AccountEditCallback(this, 1), new AccountEditCallback(this, 2), new AccountResetTask(this, 0)), this.pixKeyService.loadAccounts(Collections.singletonList(this.accountKey)).subscribe());
    }

    // Validates CPF (11 digits) or CNPJ (14 digits) check digits
    public static boolean isValidDocument(DocumentType documentType, String value) {
        // A null type is checked as CPF, the form's starting type; any other type as CNPJ. A null
        // value or a wrong length returns false.
        boolean result = false;
        // Both check digits start as '0', which they keep when 11 - remainder is 10 or 11 for CPF,
        // or when the remainder is 0 or 1 for CNPJ.
        char firstCheckDigit = '0';
        char secondCheckDigit = '0';
        if (documentType == null || documentType.equals(DocumentType.CPF)) {
            // Eleven-character runs of one digit are rejected before any arithmetic.
            if (value != null && !value.equals("00000000000") && !value.equals("11111111111") && !value.equals("22222222222") && !value.equals("33333333333") && !value.equals("44444444444") && !value.equals("55555555555") && !value.equals("66666666666") && !value.equals("77777777777") && !value.equals("88888888888") && !value.equals("99999999999")) {
                if (value.length() != 11) {
                    return false;
                }
                try {
                    int primaryDigit = 0;
                    int weight = 10;
                    // First CPF check digit: the first nine digits weighted 10 down to 2.
                    for (int index = 0; index < 9; index++) {
                        primaryDigit += (value.charAt(index) - '0') * weight;
                        weight--;
                    }
                    int remainder = primaryDigit % 11;
                    if (11 - remainder != 10 && 11 - remainder != 11) {
                        // 59 - remainder is the character code of the digit 11 - remainder, since
                        // '0' is 48. Example 52998224725: first sum 295, remainder 9, digit '2';
                        // second sum 347, remainder 6, digit '5'; both match characters 9 and 10.
                        firstCheckDigit = (char) (59 - remainder);
                    }
                    int weight2 = 11;
                    int secondPrimaryDigit = 0;
                    // The second digit weighs the first ten characters, its own preceding check
                    // digit included, 11 down to 2.
                    for (int index2 = 0; index2 < 10; index2++) {
                        secondPrimaryDigit += (value.charAt(index2) - '0') * weight2;
                        weight2--;
                    }
                    int remainder2 = secondPrimaryDigit % 11;
                    if (11 - remainder2 != 10 && 11 - remainder2 != 11) {
                        secondCheckDigit = (char) (59 - remainder2);
                    }
                    if (firstCheckDigit != value.charAt(9)) {
                        return false;
                    }
                    if (secondCheckDigit != value.charAt(10)) {
                        return false;
                    }
                    return true;
                } catch (InputMismatchException ignored) {
                    return result;
                }
            } else {
                return false;
            }
        } else if (value == null || value.equals("00000000000000") || value.equals("11111111111111") || value.equals("22222222222222") || value.equals("33333333333333") || value.equals("44444444444444") || value.equals("55555555555555") || value.equals("66666666666666") || value.equals("77777777777777") || value.equals("88888888888888") || value.equals("99999999999999")) {
            return false;
        } else {
            if (value.length() != 14) {
                return false;
            }
            try {
                int weight3 = 2;
                int primaryDigit2 = 0;
                // CNPJ weights run from the right over the first twelve digits, 2 up to 9 and then
                // 2 again; the second pass covers thirteen digits the same way.
                for (int index3 = 11; index3 >= 0; index3--) {
                    primaryDigit2 += (value.charAt(index3) - '0') * weight3;
                    weight3++;
                    if (weight3 == 10) {
                        weight3 = 2;
                    }
                }
                int remainder3 = primaryDigit2 % 11;
                if (remainder3 != 0 && remainder3 != 1) {
                    // Remainder 0 or 1 keeps '0'; otherwise 59 - remainder is the digit 11 -
                    // remainder. Example 11222333000181: first sum 102, remainder 3, digit '8';
                    // second sum 120, remainder 10, digit '1'; both match characters 12 and 13.
                    firstCheckDigit = (char) (59 - remainder3);
                }
                int weight4 = 2;
                int secondPrimaryDigit2 = 0;
                for (int index4 = 12; index4 >= 0; index4--) {
                    secondPrimaryDigit2 += (value.charAt(index4) - '0') * weight4;
                    weight4++;
                    if (weight4 == 10) {
                        weight4 = 2;
                    }
                }
                int remainder4 = secondPrimaryDigit2 % 11;
                if (remainder4 != 0 && remainder4 != 1) {
                    secondCheckDigit = (char) (59 - remainder4);
                }
                if (firstCheckDigit != value.charAt(12)) {
                    return false;
                }
                if (secondCheckDigit != value.charAt(13)) {
                    return false;
                }
                return true;
            } catch (InputMismatchException ignored) {
                return result;
            }
        }
    }
}
