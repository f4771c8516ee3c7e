/*
 * Drives the account edit form. On subscribe it sets the title from flowType, looks up the account
 * for accountRef, and feeds the result to AccountEditConsumer or AccountEditReset, which push
 * changed fields to the form. User input reaches onAction as AccountFormEvent ordinals that close
 * the form, open the phone code picker, store a field, validate a field, or submit. Submit
 * validates every field in order and, if all pass, runs a chain that resolves the ride account,
 * sends the update request, hides progress, then finishes or shows the save error. setupViews
 * assigns the service, phone resolver, picker, flow manager and form data that the other methods
 * dereference, so it has to run first.
 */
package account.edit;

import androidx.fragment.app.n_2;

import app.dispatch8.ChannelLoader;
import app.api.Handler2;
import app.callbacks.AccountService;
import app.callbacks.ParsedPhoneNumber;
import app.callbacks.ServiceFunction;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.data2.AndroidPhoneCode;
import app.dispatch9.TransitionHost;
import app.card.entry.CountryCodeLookup;
import app.message.Address2;
import app.misc.HitSettingsHandler;
import app.order.tracking.ResultMapper;
import app.phone.AccountFormCommand;
import app.phone.RegistrationValidationError;
import app.screen.args.ScreenArgs;
import app.tasks.ComponentHolder;
import app.text2.TextPair;
import app.text2.PhoneNumberResolver;
import app.ui.payment.PaymentScreenViewModel;
import app.util3.CollectionUtils;
import checks.Preconditions;
import com.google.android.material.datepicker.i_2;
import app.action.ActionEvent;
import action.ActionPayload;
import forms.AccountFormAction;
import forms.AccountFormEvent;
import java.util.Collections;
import logging.Logger2;
import payment.PaymentMethodMaps;
import requests.AccountUpdateRequest;
import network.settings.Ride;
import session.MeasurementSession;
import utils.Emails;
import w50.g_2;
import reactive.Single;

public final class AccountEditViewModel extends ActivityBaseController {

  public final Logger2 log = Logger2.forClass(AccountEditViewModel.class);

  public final Handler2 flowType;
  public final Address2 accountRef;

  public PhoneNumberResolver phoneUtil;
  /**
   * These fields mirror what the form shows. The load and reset callbacks compare against them to
   * emit only changes, while onAction overwrites them from user input without emitting anything.
   */
  public AndroidPhoneCode phoneCode;
  public String nationalNumber;
  public String name;
  public String surname;
  public String email;
  /**
   * Only the save success callback sets this to true, just before finishing.
   */
  public boolean accountSaved;

  public SingleMapper formData;
  /**
   * Stays null until the lookup delivers an account. Submit then passes a null ride address into
   * the save chain.
   */
  public ScreenArgs account;

  public AccountService service;
  public CountryCodeLookup accountCreator;
  public HitSettingsHandler flowManager;

  public AccountEditViewModel(
      ComponentHolder holder,
      Address2 accountRef,
      Handler2 flowData) {
    super(holder);
    this.accountRef = accountRef;
    this.flowType = flowData;
    argumentFactory = new ResultMapper(2);
  }

  @Override
  public final void subscribeToEvents() {
    super.subscribeToEvents();
    // The title is looked up by flowType in the reversed payment method map and emitted as it is
    // found.
    var title = PaymentMethodMaps.reversedPaymentMethodMap.get(flowType);
    emitIntentWithData(AccountFormCommand.SET_TITLE, title);
    var repository = (ChannelLoader) flowManager.target;
    // The lookup callbacks run in this order: a found account goes to consumer mode 0, an error
    // goes to consumer mode 1, and the third callback runs reset mode 0.
    subscriptions.c(
        repository.find(accountRef)
            .o(new AccountEditConsumer(this, 0), new AccountEditConsumer(this, 1),
                new AccountEditReset(this, 0)));
    // Only the refresh request itself matters here, and its subscription is kept with the others.
    subscriptions.c(service.refresh(Collections.singletonList(accountRef)).n());
  }

  /**
   * Returns true only when it emitted an error, which lets submit chain calls with ||. A true
   * first argument skips all checks. Every call site passes a blank check as the second argument,
   * which emits absenceReason. Otherwise, a non-null formatReason with a false third argument
   * emits formatReason. For example, (false, false, false, REQUIRED_EMAIL, INVALID_EMAIL) emits
   * INVALID_EMAIL and returns true.
   */
  public final boolean validateField(boolean validated, boolean valid, boolean emailFormat,
      RegistrationValidationError absenceReason,
      RegistrationValidationError formatReason) {
    if (!validated) {
      var action = AccountFormCommand.SHOW_ACCOUNT_INFO_ERROR;
      if (valid) {
        emitIntentWithData(action, absenceReason);
        return true;
      } else if (formatReason != null && !emailFormat) {
        emitIntentWithData(action, formatReason);
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onAction(ActionEvent event) {
    ActionPayload payload = (AccountFormEvent) event;
    Enum action = payload.action;
    Object value = payload.value;
    int ordinal = ((AccountFormAction) action).ordinal();
    var subscriptions = this.subscriptions;
    var invalidEmail = RegistrationValidationError.INVALID_EMAIL;
    var requiredEmail = RegistrationValidationError.REQUIRED_EMAIL;
    var requiredSurname = RegistrationValidationError.REQUIRED_SURNAME;
    var requiredName = RegistrationValidationError.REQUIRED_NAME;
    var requiredPhone = RegistrationValidationError.REQUIRED_PHONE_NUMBER;
    // Ordinals 0 and 1 close the form and open the picker. Even ordinals 2 to 8 store phone, name,
    // surname and email, and odd ordinals 3 to 9 validate the same field with the event's Boolean
    // as the skip flag. Ordinal 10 submits.
    switch (ordinal) {
      case 0:
        finish2();
        return;
      case 1:
        // phoneCode is set by the account load or reset; before that, the picker opens on the
        // default code, as the reset falls back to.
        AndroidPhoneCode pickerCode = phoneCode != null ? phoneCode : phoneUtil.getPhoneCode();
        // The picked code comes back as an Optional to AccountEditConsumer mode 4.
        subscriptions.c(accountCreator.loadCountryData(this, pickerCode.getRegionCode(), describe())
            .o(new AccountEditConsumer(this, 4),
                b60.f_2.e,
                b60.f_2.c));
        return;
      case 2:
        // Storing does not emit a command back, because the form already shows the typed text.
        nationalNumber = (String) value;
        return;
      case 3: {
        validateField((Boolean) value, CollectionUtils.isBlank(nationalNumber), true, requiredPhone,
            null);
        return;
      }
      case 4:
        name = (String) value;
        return;
      case 5: {
        validateField((Boolean) value, CollectionUtils.isBlank(name), true, requiredName, null);
        return;
      }
      case 6:
        surname = (String) value;
        return;
      case 7: {
        validateField((Boolean) value, CollectionUtils.isBlank(surname), true, requiredSurname, null);
        return;
      }
      case 8:
        email = (String) value;
        return;
      case 9: {
        validateField((Boolean) value, CollectionUtils.isBlank(email), Emails.isValid(email),
            requiredEmail, invalidEmail);
        return;
      }
      case 10: {
        // Email is normalized before the checks, so validation and the saved value both use the
        // normalized text.
        email = CollectionUtils.normalize(email);
        TextPair ph = phoneUtil.createFromNational(phoneCode, nationalNumber);
        var name = this.name;
        var surname = this.surname;
        var email = this.email;
        // Because || stops at the first true result, only the first failing field shows an error.
        // With a blank phone and a blank name, only REQUIRED_PHONE_NUMBER is emitted. A non-blank
        // phone that parses to null or to a blank full number gives INVALID_PHONE_NUMBER.
        if (validateField(false, CollectionUtils.isBlank(nationalNumber),
            ph != null && CollectionUtils.isNotBlank(((ParsedPhoneNumber) ph).fullNumber()),
            requiredPhone,
            RegistrationValidationError.INVALID_PHONE_NUMBER)
            || validateField(false, CollectionUtils.isBlank(name), true, requiredName, null)
            || validateField(false, CollectionUtils.isBlank(surname), true, requiredSurname, null)
            || validateField(false, CollectionUtils.isBlank(email), Emails.isValid(email),
            requiredEmail, invalidEmail)) {
          // On a validation error the form stays open, and no progress indicator or request is
          // started.
          break;
        }
        emitIntentWithData(AccountFormCommand.SHOW_PROGRESS, Boolean.TRUE);
        AccountService service = this.service;
        // ph cannot be null here: a blank number fails the first check, and a null ph makes that
        // check emit INVALID_PHONE_NUMBER.
        String phone = ((ParsedPhoneNumber) ph).fullNumber();
        String newName = this.name;
        String newSurname = this.surname;
        String newEmail = this.email;
        n_2 accountData = account;
        Address2 rideAccount = accountData != null ? (Address2) ((Ride) accountData.a).address : null;
        // The chain runs in order: the ride address lookup, the service call through
        // ServiceFunction mode 1, then the update request with the form values captured above.
        Single lookup = g_2.m(rideAccount).v();
        Single resolved = com.bumptech.glide.d_2.q(
            new singles.SingleMapper(lookup, new ServiceFunction(service, 1), 0));
        Single updated = com.bumptech.glide.d_2.q(new singles.SingleMapper(resolved,
            new AccountUpdateRequest(service, accountRef, flowType, newName, newSurname, newEmail,
                phone, 1), 0));
        // Reset mode 1 is attached here to hide the progress indicator. Success goes to consumer
        // mode 2, which finishes the screen, and failure goes to mode 3, which shows the error.
        Single finished = com.bumptech.glide.d_2.q(
            new k60.g_2(updated, new AccountEditReset(this, 1), 2));
        observers.CallbackObserver observer = new observers.CallbackObserver(1, new AccountEditConsumer(this, 2),
            new AccountEditConsumer(this, 3));
        finished.i(observer);
        subscriptions.c(observer);
        return;
      }
      default:
        break;
    }
  }

  @Override
  public final MeasurementSession createController() {
    FlowScreen screen = new FlowScreen(createActor(), 6);
    var presenter = (PaymentScreenViewModel) screen.content;
    // The toolbar is the holder's navigator: the close icon and the title.
    presenter.navigator.setIcon(screen.icons.get("CROSS"));
    presenter.navigator.setTitle(screen.localization.texts().toolbarTitle());
    presenter.submitAction.setLabel(screen.localization.texts().saveLabel());
    presenter.submitAction.setSize(4);
    presenter.phoneInput.setText(screen.localization.texts().accountHint());
    presenter.cancelAction.setLabel(screen.commonTexts().cancel());
    presenter.retryAction.setLabel(screen.commonTexts().retry());
    presenter.closeAction.setLabel(screen.localization.texts().closeLabel());
    presenter.closeAction.setSize(16);
    return screen;
  }

  @Override
  public final void setupViews() {
    var domainGraph = host.appComponent.orderStateStore;
    // The account service is the payment service, as the other account editors have it.
    service = (app.services.PaymentService) host.appComponent.paymentServiceProvider.get();
    domainGraph.createReporter();
    // The phone code picker, opened over this screen as the add-card form opens it.
    accountCreator = new CountryCodeLookup(childController, context, host.navigator);
    var moduleConfig = domainGraph.moduleConfig;
    PhoneNumberResolver phoneUtil = moduleConfig.getSessionManager();
    // Every phone parse and the picker's starting code go through this resolver.
    Preconditions.requireNonNull(phoneUtil);
    this.phoneUtil = phoneUtil;
    // subscribeToEvents casts this handler's target to ChannelLoader to run the account lookup.
    flowManager = new HitSettingsHandler(domainGraph.sessionCache.get());
    // The passenger's details as the server session holds them.
    formData = new SingleMapper(getServiceActor());
  }
}
