/*
 * Runs the profile editing screen: it keeps the form's working values (name, email, phone,
 * emergency phone, avatar, referral code), pushes them to the view as ProfileCommand intents, and
 * reacts to PayloadType events coming back from the view. setupViews resolves every collaborator
 * and builds the FormPresenter, and subscribeToEvents then reads those collaborators to fill the
 * fields from initialInfo and the stored settings, so setupViews has to run first. A save
 * validates the form and then takes one of three paths. It starts a contact verification when the
 * phone or email changed, calls updateProfile when other data changed, or closes the screen
 * through setRtl(true). Each running request is held in a Disposable field, which is checked
 * before a repeat request and disposed in onFinishInternal.
 */
package app.presenters;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.account.AccountRepository;
import app.account.sync.DispatchAdapter;
import app.action.EventDispatcher;
import app.analytics.Analytics;
import app.analytics.ContactScope;
import app.analytics.SaveParams;
import app.api.ConfigRequest;
import app.api.ErrorDetails;
import app.api.ProfileUpdateRequest;
import app.api.ProfileUpdateResult;
import app.api.VerificationRequest;
import app.tasks.ComponentHolder;
import app.args.ReferralStore;
import app.avatar.AvatarBytes;
import lifecycle.Clearable;
import app.card.entry.EntryFactory;
import app.component.ServiceComponent;
import app.connectivity.ConsumerAdapter;
import app.ui.suppliers.SimpleScreenSupplier;
import app.checkout.list.SwitchConsumer;
import app.controller.AvatarSource;
import app.controller.Controller;
import app.controller.ViewController;
import app.data.TypedValue2;
import app.data2.AndroidPhoneCode;
import app.media.ImageSource;
import app.dispatch5.PermissionRequester;
import app.dispatch5.PermissionType;
import app.event.ReferralAction;
import app.event.ReferralEvent;
import app.action.ActionEvent;
import action.ActionPayload;
import app.action.HandlerErrorConsumer;
import app.handlers.PermissionCallback;
import app.holder3.Delegate;
import app.processor.Processor;
import app.processor.LogoutErrorHandler;
import app.messages.SessionController;
import icons.IconProvider;
import app.locale.Strings;
import app.mappers.ResultMapper;
import app.message.ContactType;
import app.modules.AppModule;
import navigation.ObservableFactory;
import app.network.ApiClient;
import app.options.FormPresenter;
import app.text2.TextPair;
import action.ActionPayload;
import app.ui.model.PayloadType;
import app.phone.LinkInfo;
import app.phone.ProfileCommand;
import app.phone.ServiceInfo2;
import app.pickers.PhoneCodeView;
import app.processor.Processor;
import app.resolve.LocationCallbackRemover;
import app.screens.AccountActionHandler;
import app.screens.EventFactory;
import app.screens.PermissionResultRunnable;
import app.screens.TaskRunnable;
import app.screens.TaskRunnable;
import verification.VerificationCallback;
import app.callbacks.BaseHost;
import app.session.SessionHolder;
import app.state.FacebookState;
import app.storage.DataModule;
import app.strings.StringsProvider;
import app.text2.TextPair;
import app.text2.PhoneNumberResolver;
import app.tracking.EventParams;
import app.transition.ControllerView;
import app.transition.TransitionType;
import app.ui.model.CustomAction;
import app.ui.model.CustomActionType;
import app.ui.model.ReferralCodeValue;
import app.ui.taxi.TaxiLayout;
import app.util.AppUtils;
import util.keys.StringKey;
import app.util3.CollectionUtils;
import app.format.ValueFormatter;
import session.MeasurementSession;
import app.widgets.AvatarView;
import app.widgets.TextInputView;

public final class UserInfoPresenter extends ViewController {
  /**
   * Holds the contact verification started on save; a new one is started only when this is null or
   * its e() check passes.
   */
  public x50.Disposable updateDisposable;
  /**
   * Set on each save: true when there is no initial profile, the initial phone is missing, or the
   * name, avatar or email differ from the initial values.
   */
  public boolean dataChanged;
  public String userName;
  public String email;
  /**
   * Country code of the user's phone. It is null when the initial number could not be split, and
   * in that case hintNumber holds the raw number.
   */
  public AndroidPhoneCode phoneCode;
  public String phoneNumber;
  /**
   * Raw initial phone that createFromInternational could not parse, shown as a hint instead of
   * filling the code and number fields.
   */
  public String hintNumber;
  /**
   * Emergency phone split into code and national number, filled from the settings provider's
   * stored value the same way as the user's phone.
   */
  public AndroidPhoneCode emergencyPhoneCode;
  public String emergencyPhoneNumber;
  public String emergencyHintNumber;
  /**
   * Either a StringKey built from the initial avatar string or an AvatarBytes chosen in the
   * picker. It is released before every replacement and when the screen finishes.
   */
  public Clearable avatarImage;
  /**
   * Profile built by the last save that hit a changed contact, kept while that contact's
   * verification runs.
   */
  public ErrorDetails pendingInfo;
  /**
   * Emergency-phone update request; validateEmergencyPhone sends a new one only when this is null
   * or its e() check passes.
   */
  public observers.CallbackObserver updateUserInfo;
  /**
   * Makes the CALL_PHONE permission prompt happen at most once for this presenter, however often
   * the emergency number is edited.
   */
  public boolean callPermissionRequested;
  public LocationCallbackRemover verifier;
  public FacebookState settingsProvider;
  public BaseHost contactRepository;
  public com.google.android.material.datepicker.i_2 dataSource;
  public SessionHolder referralInteractor;
  public BaseHost contactSelector;
  public com.google.android.material.datepicker.i_2 referralHolder;
  public FacebookState accountSettings;
  public FormPresenter viewComponent;
  public x50.Disposable referralDisposable;
  public String referralCode;
  /**
   * Counts save presses; the count is incremented before any validation, so rejected saves are
   * counted too, and it is sent with the save analytics event.
   */
  public int saveAttempts;
  public boolean rtlEnabled;
  public x50.Disposable loadDisposable;
  /**
   * Value returned by getLayoutDirection; setRtl and the ordinal-2 event change it.
   */
  public TransitionType layoutDirection = TransitionType.LEFT_TO_RIGHT;
  /**
   * Receives the in-progress flags from notifyInProgress; subscribeToEvents subscribes a debounced
   * view of it.
   */
  public final app.streams.Stream2 saveSubject = new app.streams.Stream2();
  /**
   * True while the entered phone, in international form, equals the initial phone after trimming;
   * sent as SET_EMAIL_ENABLED.
   */
  public boolean emailEnabled = true;
  /**
   * True while the entered email equals the initial email after trimming; sent as
   * SET_PHONE_ENABLED.
   */
  public boolean amount = true;
  /**
   * Label and kind of the contact edited last: the initial phone at first, then whichever of email
   * or phone was typed most recently. On save it is compared with the initial value of the same
   * kind.
   */
  public TypedValue2 currentContact = new TypedValue2(null, null);
  public final app.screens.ScreenEventConsumer verificationCallback = new app.screens.ScreenEventConsumer(this, 1);
  /**
   * Parses and splits phone numbers in both directions; createFrom... returns null for input it
   * cannot read.
   */
  public final PhoneNumberResolver contactResolver;
  public final boolean showBackButton;
  public final boolean emailVisibleFlag;
  /**
   * Only assigned true in the constructor, so the save path always compares the current contact
   * with the initial one.
   */
  public final boolean checkContactChange;
  /**
   * Profile the screen opened with; null means there is no existing profile and every field starts
   * empty.
   */
  public final ErrorDetails initialInfo;
  /**
   * Optional directions that override the default RIGHT_TO_LEFT and LEFT_TO_RIGHT chosen in
   * setRtl.
   */
  public final TransitionType rtlDirection;
  public final TransitionType ltrDirection;
  /**
   * True when the settings state is not enabled; passed into every analytics event from this
   * screen.
   */
  public final boolean anonymousMode;
  public final boolean backAsCross;
  // What the referral-code check and the account update read: the referral requests, their
  // progress and the user's account store (set in setupViews).
  public ReferralRepository repository;
  public final app.loading.LoadingIndicator loadingIndicator = new app.loading.LoadingIndicator();
  public AccountRepository accountRepository;

  /**
   * Stores the display options and, when an initial profile exists, makes its phone the current
   * contact, so an untouched save compares the phone with itself.
   */
  public UserInfoPresenter(ComponentHolder controller, ErrorDetails initialInfo, boolean showBackButton,
      boolean emailVisible, TransitionType rtlDirection, TransitionType ltrDirection,
      boolean backAsCross) {
    super(controller);
    argumentFactory = new EventFactory(5);
    contactResolver = host.getAnalytics();
    this.showBackButton = showBackButton;
    this.emailVisibleFlag = emailVisible;
    checkContactChange = true;
    this.initialInfo = initialInfo;
    this.rtlDirection = rtlDirection;
    this.ltrDirection = ltrDirection;
    if (initialInfo != null) {
      currentContact = new TypedValue2(initialInfo.phone, ContactType.PHONE);
    }
    anonymousMode = !settingsProvider.getState().enabled;
    // The view is told right away that no image is required, before any event subscription.
    emitIntentWithData(ProfileCommand.SHOW_IMAGE_REQUIRED, Boolean.FALSE);
    this.backAsCross = backAsCross;
  }

  /**
   * Rebuilds every field from its source on each call. The emergency phone comes from the settings
   * provider's stored value and the user's fields come from initialInfo, or from defaults when
   * there is none. The result is then pushed to the view.
   */
  @Override public final void subscribeToEvents() {
    super.subscribeToEvents();

    emitIntentWithData(ProfileCommand.SHOW_BACK_BUTTON, showBackButton);
    emitIntentWithData(ProfileCommand.SET_EMAIL_VISIBLE, emailVisibleFlag);
    // The stored emergency phone is in international form; validateEmergencyPhone compares new
    // values against this same string.
    String phone = settingsProvider.getState().provider;
    if (phone != null) {
      // When parsing succeeds the code and national number fill the fields. When it fails, the
      // whole raw string becomes the hint and both parts are null.
      TextPair number = contactResolver.createFromInternational(phone);
      if (number != null) {
        TextPair fields = number;
        emergencyPhoneCode = fields.first;
        emergencyPhoneNumber = fields.getSecondary();
        emergencyHintNumber = null;
      } else {
        emergencyPhoneCode = null;
        emergencyPhoneNumber = null;
        emergencyHintNumber = phone;
      }
    } else {
      // No stored emergency phone: only the resolver's default code is preset, and the number
      // stays empty.
      emergencyPhoneCode = contactResolver.getPhoneCode();
      emergencyPhoneNumber = null;
      emergencyHintNumber = null;
    }
    // The previous image is released before the field is overwritten below.
    if (avatarImage != null) {
      avatarImage.release();
    }
    if (initialInfo != null) {
      userName = initialInfo.name;
      email = initialInfo.email;
      TextPair number = contactResolver.createFromInternational(initialInfo.phone);
      if (number != null) {
        TextPair fields = number;
        phoneCode = fields.first;
        phoneNumber = fields.getSecondary();
        hintNumber = null;
      } else {
        phoneCode = null;
        phoneNumber = null;
        hintNumber = initialInfo.phone;
      }
      // The initial avatar string is wrapped as a StringKey; on save its value is sent back
      // unchanged.
      avatarImage = StringKey.create(initialInfo.avatar);
    } else {
      userName = null;
      email = null;
      // Without an initial profile, the phone code defaults to the resolver's code and every other
      // field is cleared.
      phoneCode = contactResolver.getPhoneCode();
      phoneNumber = null;
      hintNumber = null;
      avatarImage = null;
    }
    updateUserInfoState();

    // Progress changes reach the view only after 300 ms without a new value.
    TimeUnit unit = TimeUnit.MILLISECONDS;
    reactive.Clock scheduler = host.getLocationSettings();
    app.streams.Stream2 subject = saveSubject;
    // The unit and scheduler are checked up front, so a missing scheduler fails here rather than
    // inside the stream.
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(scheduler, "scheduler is null");
    w50.l debounced =
        com.bumptech.glide.d_2.p(new j60.o1_2(subject, 300L, scheduler)).k(b60.f_2.a);
    observers.CallbackObserver observer = new observers.CallbackObserver(new AccountActionHandler(this, 3), b60.f_2.e);
    debounced.c(observer);
    // The observer is added to subscriptions so that it is released with the screen.
    subscriptions.c(new x50.Disposable[] {observer});

    // One settings flag drives the delete, phone edit and emergency phone edit permissions
    // together, and the title is shown only when that flag is off.
    boolean requireNumber = accountSettings.getState().enabled;
    boolean showTitle = !requireNumber;
    // The referral code is read from the stored state and kept locally; checkReferralCode later
    // compares the edited value with this store.
    String code = referralCode = (String) ((ReferralStore) referralHolder.b).state.code;
    sendCustomAction(app.ui.model.ProfileField.SET_REFERRAL_CODE, new app.ui.model.UserInfo(code, showTitle));
    emitIntentWithData(ProfileCommand.ALLOW_DELETE_PROFILE, requireNumber);
    emitIntentWithData(ProfileCommand.SHOW_TITLE, showTitle);
    emitIntentWithData(ProfileCommand.ALLOW_EDIT_PHONE, requireNumber);
    emitIntentWithData(ProfileCommand.SET_BACK_BUTTON_AS_CROSS, backAsCross);
    emitIntentWithData(ProfileCommand.ALLOW_EDIT_EMERGENCY_PHONE, requireNumber);
  }

  @Override public final void onControllerSet(ControllerView controller) {
    updateEnabledState();
  }

  /**
   * Returns false only when a non-blank emergency number cannot be parsed, after showing the
   * error. A blank number means clearing, so null is sent. The update request goes out only when
   * no earlier request is pending and the value differs from the stored one.
   */
  public final boolean validateEmergencyPhone() {
    boolean isEmergencyEmpty = CollectionUtils.isBlank(this.emergencyPhoneNumber);
    String emergencyPhone = null;
    TextPair fields;
    if (!isEmergencyEmpty) {
      fields = contactResolver.createFromNational(emergencyPhoneCode, emergencyPhoneNumber);
      if (fields == null) {
        emitIntent(ProfileCommand.SHOW_EMERGENCY_PHONE_ERROR);
        return false;
      }
    } else {
      fields = null;
    }
    // For example, with a stored number and a blank field, emergencyPhone stays null, differs from
    // the stored value, and an update that clears it is sent.
    if (!isEmergencyEmpty) {
      emergencyPhone = fields.getPrimary();
    }
    observers.CallbackObserver update = updateUserInfo;
    if ((update == null || update.e())
        && !Objects.equals(emergencyPhone, settingsProvider.getState().provider)) {
      // Progress is flagged before the request starts. UserInfoRequestEnd(this, 1) is attached
      // through FinallyCompletable so the request's end is reported back to this presenter.
      notifyInProgress(true);
      // The account repository is reached through the settings provider's target chain rather than
      // the accountRepository field.
      AccountRepository repository =
          (AccountRepository) ((FacebookState) settingsProvider.target).target;
      VerificationRequest request = repository.client.api.requestFactory.createUpdateRequest();
      request.emergencyPhone = emergencyPhone;
      reactive.Completable completable = repository.client.api.updateUser(request);
      reactive.Completable tracked =
          com.bumptech.glide.d_2.n(new app.completables.FinallyCompletable(completable, new UserInfoRequestEnd(this, 1), 0));
      ResultMapper retryMapper = new ResultMapper(14);
      f60.v_2 flowable = new f60.v_2(tracked, 0);
      g60.g_2 retried = new g60.g_2(flowable, retryMapper);
      Objects.requireNonNull(retried, "publisher is null");
      // The running request is stored so that a second validation while it is pending does not
      // send again (see the guard above).
      updateUserInfo = (observers.CallbackObserver) com.bumptech.glide.d_2.n(new completables.ActionCompletable(retried, 3)).k();
    }
    return true;
  }

  /**
   * Every custom action reaches the view as one CUSTOM intent that carries the type and its data.
   */
  public final void sendCustomAction(app.ui.model.ProfileField customActionType, Object data) {
    app.ui.model.ProfileEvent result = new app.ui.model.ProfileEvent(customActionType, data);
    emitIntentWithData(ProfileCommand.CUSTOM, result);
  }

  /**
   * Tells a ProfileMergePresenter child about the direction first, then picks the layout direction
   * and calls finish2. The configured override is used when present, otherwise the default. For
   * example, rtl true with no rtlDirection gives RIGHT_TO_LEFT. When an override is used,
   * rtlEnabled keeps the value assigned on entry.
   */
  public final void setRtl(boolean rtl) {
    this.rtlEnabled = rtl;
    Controller child = childController.lookup(this);
    if (child instanceof app.screens.ProfileMergePresenter) {
      ((app.screens.ProfileMergePresenter) child).applyTransition(rtl);
    }
    if (rtl) {
      if (rtlDirection != null) {
        layoutDirection = rtlDirection;
        finish2();
        return;
      }
      rtlEnabled = true;
      layoutDirection = TransitionType.RIGHT_TO_LEFT;
      finish2();
      return;
    }
    if (ltrDirection != null) {
      layoutDirection = ltrDirection;
      finish2();
      return;
    }
    rtlEnabled = false;
    layoutDirection = TransitionType.LEFT_TO_RIGHT;
    finish2();
  }

  /**
   * A name that is blank after trimming is tracked and flagged. An unparsable phone only raises
   * its error intent, and the return value comes from the name and email checks. An email cleared
   * while the initial profile had one is flagged and returns false.
   */
  public final boolean validateUserInfo() {
    boolean validName;
    if (CollectionUtils.trimOrNull(this.userName) == null) {
      Analytics.track(Analytics.event("PersInfo_EmptyName", anonymousMode));
      emitIntent(ProfileCommand.SHOW_USER_NAME_ERROR);
      validName = false;
    } else {
      validName = true;
    }
    if (contactResolver.createFromNational(phoneCode, phoneNumber) == null) {
      emitIntent(ProfileCommand.SHOW_USER_PHONE_ERROR);
    }
    if (this.email == null && initialInfo != null && initialInfo.email != null) {
      emitIntent(ProfileCommand.SHOW_USER_EMAIL_ERROR);
      return false;
    }
    return validName;
  }

  /**
   * The trimmed code is written back to the field. An empty code clears the stored one and closes
   * the screen, and an unchanged code closes it directly. Any other code is posted to the host
   * handler as TaskRunnable(27, ...) with the new value.
   */
  public final void checkReferralCode() {
    String code = CollectionUtils.trimOrNull(this.referralCode);
    this.referralCode = code;
    if (code == null) {
      ((ReferralStore) referralHolder.b).state.code = null;
      setRtl(true);
      return;
    }
    if (code.equals((String) ((ReferralStore) referralHolder.b).state.code)) {
      setRtl(true);
      return;
    }
    String newCode = this.referralCode;
    host.getHandler().post(new TaskRunnable(27, this, newCode));
  }

  /** A saved profile goes on to the referral-code check, as after a verified contact. */
  public final void onAccountUpdated() {
    checkReferralCode();
  }

  /** A profile update that did not succeed shows its error. */
  public final void showUpdateStatus(ProfileUpdateResult status) {
    onUpdateError(status);
  }

  /**
   * The failed result is tracked and shown together with the current contact's kind, so the error
   * refers to the phone or the email, whichever was being changed.
   */
  public final void onUpdateError(ProfileUpdateResult profileUpdateResult) {
    Analytics.track(Analytics.event("PersInfo_VerificationFail", anonymousMode),
        new EventParams(profileUpdateResult, 6));
    ServiceInfo2 data = new ServiceInfo2(profileUpdateResult, currentContact.kind);
    emitIntentWithData(ProfileCommand.SHOW_UPDATE_ACCOUNT_ERROR, data);
  }

  /**
   * Any earlier load is disposed first. Without a service actor, or with neither name nor avatar
   * to send, an empty source is used, so no request leaves. Otherwise sendProfileUpdate carries
   * both values.
   */
  public final void updateProfile(String name, String avatarBytes) {
    AppUtils.disposeIfNotNull(loadDisposable);
    SessionController actor = getServiceActor();
    h60.o_2 empty = h60.o_2.a;
    w50.g_2 source;
    if (actor == null) {
      source = com.bumptech.glide.d_2.o(empty);
    } else {
      ProfileUpdateRequest request;
      if (name == null && avatarBytes == null) {
        request = null;
      } else {
        request = new ProfileUpdateRequest();
        request.name = name;
        request.avatar = avatarBytes;
      }
      source = request != null
          ? actor.sendProfileUpdate(request).k(new ConsumerAdapter(11))
          : com.bumptech.glide.d_2.o(empty);
    }
    w50.g_2 subscribed = AppUtils.convertToFlowable(source).f(new AccountActionHandler(this, 0));
    // The subscription is kept in loadDisposable; a save is skipped while it is still active (see
    // the save case).
    loadDisposable = com.bumptech.glide.d_2
        .o(new h60.k(subscribed, new UserInfoRequestEnd(this, 0), 2))
        .o(
            new AccountActionHandler(this, 1),
            new AccountActionHandler(this, 2),
            b60.f_2.c);
  }

  /**
   * The enabled flags are refreshed before the progress value goes into saveSubject, and the view
   * sees that value only after the debounce.
   */
  public final void notifyInProgress(boolean inProgress) {
    updateEnabledState();
    saveSubject.onNext(inProgress);
  }

  /**
   * Pushes each field as a separate intent, nulls included, so cleared values also reach the view.
   */
  public final void updateUserInfoState() {
    app.options.UserInfoData data = new app.options.UserInfoData(userName, email, avatarImage);
    emitIntentWithData(ProfileCommand.SHOW_USER_INFO, data);
    emitIntentWithData(ProfileCommand.SET_NATIONAL_NUMBER, phoneNumber);
    emitIntentWithData(ProfileCommand.SET_HINT_NUMBER, hintNumber);
    emitIntentWithData(ProfileCommand.SET_EMERGENCY_NATIONAL_NUMBER, emergencyPhoneNumber);
    emitIntentWithData(ProfileCommand.SET_EMERGENCY_HINT_NUMBER, emergencyHintNumber);
    emitIntentWithData(ProfileCommand.SET_PHONE_CODE, phoneCode);
    emitIntentWithData(ProfileCommand.SET_EMERGENCY_PHONE_CODE, emergencyPhoneCode);
  }

  /**
   * Re-sends both cross-locking flags: the phone is editable only while the email is unchanged,
   * and the email only while the phone is unchanged.
   */
  public final void updateEnabledState() {
    ControllerView userInfoView = (ControllerView) session.state.view;
    if (userInfoView != null) {
    }
    emitIntentWithData(ProfileCommand.SET_PHONE_ENABLED, amount);
    emitIntentWithData(ProfileCommand.SET_EMAIL_ENABLED, emailEnabled);
  }

  /**
   * Handles view events in two switches on the PayloadType ordinal. The first covers navigation,
   * save and field edits, and the second covers validation, referral and contact-picker events. No
   * ordinal appears in both, so reordering PayloadType changes which handler runs.
   */
  @Override public final void onEvent(ActionEvent event) {
    app.errors.ErrorConsumer errorHandler = b60.f_2.e;
    functions.Action emptyAction = b60.f_2.c;
    ActionPayload payload = (ActionPayload) event;
    Enum type = payload.type;
    Object data = payload.data;
    int ordinal = ((PayloadType) type).ordinal();
    switch (ordinal) {
      case 0: {
        // With a back button shown, ordinal 0 goes back with setRtl(false); without one it asks to
        // confirm logout, like ordinal 1.
        if (showBackButton) {
          checkCallback(true, "backClicked");
          setRtl(false);
          break;
        }
        checkCallback(true, "logoutClicked");
        emitIntent(ProfileCommand.CONFIRM_LOGOUT);
        break;
      }
      case 1: {
        checkCallback(true, "logoutClicked");
        emitIntent(ProfileCommand.CONFIRM_LOGOUT);
        break;
      }
      case 2: {
        // The direction is reset before the host's location completable is subscribed, and its
        // errors go to LogoutErrorHandler.
        layoutDirection = TransitionType.LEFT_TO_RIGHT;
        Processor appHost = host;
        reactive.Completable navigation = appHost.createLocationObservable();
        LogoutErrorHandler navigationErrorHandler = new LogoutErrorHandler(appHost);
        navigation.l(new observers.CallbackObserver(0, navigationErrorHandler, emptyAction));
        break;
      }
      // Save: the analytics event records whether an email and a referral code were entered and
      // the attempt number, before anything is validated.
      case 3: {
        final boolean emailEntered = CollectionUtils.hasValue(email);
        final boolean referralEntered = CollectionUtils.hasValue(referralCode);
        int attempt = ++saveAttempts;
        Analytics.track(Analytics.event("PersInfo_Save", anonymousMode),
            new SaveParams(anonymousMode, emailEntered, referralEntered, attempt));
        // Nothing further runs unless isPlaying() holds. The emergency number is then checked
        // first, and a parse failure stops the save; a valid change also sends its own update.
        if (!isPlaying() || validateEmergencyPhone()) {
          if (isPlaying()) {
            x50.Disposable load = loadDisposable;
            // The save stops while a profile load is still active or when validateUserInfo returns
            // false.
            if (load != null && !load.e() || !validateUserInfo()) {
              break;
            }
            ErrorDetails info;
            // Copying the initial profile keeps its extras and flags in the saved data; only name,
            // email, phone and avatar are overwritten.
            if (initialInfo != null) {
              info = new ErrorDetails();
              info.name = initialInfo.name;
              info.avatar = initialInfo.avatar;
              info.phone = initialInfo.phone;
              info.email = initialInfo.email;
              info.extras = initialInfo.extras;
              info.flags = initialInfo.flags;
            } else {
              info = new ErrorDetails();
            }
            info.name = userName;
            info.email = email;
            TextPair fields = contactResolver.createFromNational(phoneCode, phoneNumber);
            info.phone = fields != null ? fields.getPrimary() : null;
            try {
              // Picked image bytes are encoded, a StringKey contributes its stored value, and no
              // image gives null.
              Clearable image = avatarImage;
              info.avatar = image == null ?
                  null :
                  image instanceof AvatarBytes ?
                      ((AvatarBytes) image).encode() :
                      ((StringKey) image).value;
            } catch (IOException e) {
              log.error("Error on load data from avatar imageData.", e);
              // At this point info.avatar still holds the copied initial avatar, or null, so the
              // image reverts to it before the error is shown.
              avatarImage = StringKey.create(info.avatar);
              updateUserInfoState();
              emitIntent(ProfileCommand.SHOW_IMAGE_LOAD_ERROR);
              break;
            }
            // For example, with an initial profile that has a phone, and the same name, avatar and
            // email, this is false. The branch at the end then closes the screen without a
            // request.
            dataChanged = initialInfo == null
                || initialInfo.phone == null
                || !Objects.equals(initialInfo.name, info.name)
                || !Objects.equals(initialInfo.avatar, info.avatar)
                || !Objects.equals(initialInfo.email, info.email);
            // When the current contact kind is null, the old value is null too, so an unparsed
            // phone with a null label counts as unchanged.
            if (checkContactChange) {
              String oldContact;
              if (ContactType.PHONE == this.currentContact.kind) {
                oldContact = initialInfo != null ? initialInfo.phone : null;
              } else if (ContactType.EMAIL == this.currentContact.kind) {
                oldContact = initialInfo != null ? initialInfo.email : null;
              } else {
                oldContact = null;
              }
              // A changed phone or email needs verification first. The built profile waits in
              // pendingInfo, and the save ends here, whether or not a verification was started.
              if (!Objects.equals(this.currentContact.label, oldContact)) {
                pendingInfo = info;
                // Any kind other than PHONE, including EMAIL, uses the email scope.
                String scope = ContactType.PHONE == this.currentContact.kind ? "change_number"
                    : "change_email";
                if (updateDisposable == null || updateDisposable.e()) {
                  TypedValue2 contact = this.currentContact;
                  // A null label, such as a cleared email, starts no verification, although the
                  // save still stops at the break below.
                  if (contact.label != null) {
                    w50.g_2 request = w50.g_2.wrapMaybe(verifier.sendAndRetry(contact, scope))
                        .f(new AccountActionHandler(this, 8));
                    w50.g_2 tracked = com.bumptech.glide.d_2
                        .o(new h60.k(request, new UserInfoRequestEnd(this, 2), 2));
                    updateDisposable = tracked.o(
                        new EventDispatcher(verificationCallback, 1),
                        new AccountActionHandler(this, 4),
                        emptyAction);
                  }
                }
                break;
              }
            }
            // Changed data goes to updateProfile. An unchanged profile that already has a name and
            // phone closes the screen, and any other unchanged profile stays open.
            if (dataChanged) {
              updateProfile(info.name, info.avatar);
            } else if (initialInfo != null
                && initialInfo.name != null
                && initialInfo.phone != null) {
              setRtl(true);
            }
          }
        }
        break;
      }
      case 4: {
        userName = CollectionUtils.trimOrNull((String) data);
        break;
      }
      case 6: {
        // For example, an initial "a@b" and an input of " a@b " trim to the same value, so amount
        // stays true. Either way the email becomes the current contact.
        email = CollectionUtils.trimOrNull((String) data);
        amount = Objects.equals(email,
            CollectionUtils.trimOrNull(initialInfo != null ? initialInfo.email : null));
        currentContact = new TypedValue2(email, ContactType.EMAIL);
        emitIntentWithData(ProfileCommand.SET_PHONE_ENABLED, amount);
        break;
      }
      case 8: {
        // The phone is converted to international form before it is compared with the initial
        // phone. An unparsable number gives a current contact with a null label and kind.
        phoneNumber = CollectionUtils.trimOrNull((String) data);
        TextPair fields = contactResolver.createFromNational(phoneCode, phoneNumber);
        String internationalNumber = fields != null ? fields.getPrimary() : null;
        emailEnabled = Objects.equals(
            CollectionUtils.trimOrNull(initialInfo != null ? initialInfo.phone : null),
            CollectionUtils.trimOrNull(internationalNumber));
        currentContact =
            new TypedValue2(internationalNumber, internationalNumber != null ? ContactType.PHONE : null);
        emitIntentWithData(ProfileCommand.SET_EMAIL_ENABLED, emailEnabled);
        break;
      }
      case 9: {
        // The picker opens at the current code's region, with USER scope; its result goes to
        // AccountActionHandler(this, 6).
        AndroidPhoneCode code = phoneCode;
        String countryCode = code != null ? code.getRegionCode() : null;
        BaseHost selector = contactRepository;
        EntryFactory factory = new EntryFactory(selector, countryCode, ContactScope.USER, this, 2);
        // The picker's screen is launched with the child's request code (as CountryCodeLookup does).
        app.navigation.NavigatorCallback fallback = new app.navigation.NavigatorCallback(selector.navigator, 3);
        w50.g_2 result = ((ObservableFactory) selector.second).openForResult(this, factory, fallback);
        subscriptions.c(com.bumptech.glide.d_2
            .o(new h60.w_2(result, new DispatchAdapter(19), 1))
            .o(new AccountActionHandler(this, 6), errorHandler, emptyAction));
        break;
      }
      case 11: {
        // The raw input is stored untrimmed. The permission is requested only when it parses to a
        // non-empty international number, has not been asked before, and checkStatus does not
        // return 1.
        String number = emergencyPhoneNumber = (String) data;
        TextPair fields = contactResolver.createFromNational(emergencyPhoneCode, number);
        if (fields == null || !CollectionUtils.hasValue(fields.getPrimary())
            || callPermissionRequested) {
          break;
        }
        PermissionRequester permissions = host.getPreferences();
        PermissionType callPhone = PermissionType.CALL_PHONE;
        if (permissions.checkStatus(callPhone) != 1) {
          callPermissionRequested = true;
          permissions.askPermission(callPhone, new PermissionCallback(6));
        }
        break;
      }
      case 12: {
        // Same picker flow as the user's code, but with EMERGENCY scope, and its result goes to
        // AccountActionHandler(this, 5).
        AndroidPhoneCode code = emergencyPhoneCode;
        String countryCode = code != null ? code.getRegionCode() : null;
        BaseHost selector = contactRepository;
        EntryFactory factory =
            new EntryFactory(selector, countryCode, ContactScope.EMERGENCY, this, 2);
        // The picker's screen is launched with the child's request code (as CountryCodeLookup does).
        app.navigation.NavigatorCallback fallback = new app.navigation.NavigatorCallback(selector.navigator, 3);
        w50.g_2 result = ((ObservableFactory) selector.second).openForResult(this, factory, fallback);
        subscriptions.c(com.bumptech.glide.d_2
            .o(new h60.w_2(result, new DispatchAdapter(19), 1))
            .o(new AccountActionHandler(this, 5), errorHandler, emptyAction));
        break;
      }
      case 14: {
        // The view decides which avatar options to show from whether an image is set.
        Boolean hasAvatar = avatarImage != null;
        emitIntentWithData(ProfileCommand.SHOW_EDIT_AVATAR_OPTIONS, hasAvatar);
        break;
      }
      case 15: {
        // A null image clears the avatar without tracking an upload; any other image is tracked,
        // and the previous one is released.
        AvatarBytes imageWrapper = (AvatarBytes) data;
        if (avatarImage != null) {
          avatarImage.release();
        }
        if (imageWrapper != null) {
          Analytics.track(Analytics.event("PersInfo_PhotoUpload", anonymousMode));
        }
        avatarImage = imageWrapper;
        updateUserInfoState();
        break;
      }
      case 17: {
        app.controller.ImageSource sourceType = (app.controller.ImageSource) data;
        // Ordinal 0 of the source asks for the camera and any other ordinal for the gallery. The
        // two PermissionResultRunnable variants handle the two outcomes.
        PermissionType requestType =
            sourceType.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA;
        host.getPreferences()
            .requestPermission(requestType, new PermissionResultRunnable(this, sourceType, 0),
                null,
                new PermissionResultRunnable(this, sourceType, 1));
        break;
      }
      case 18: {
        // Removing the avatar releases and clears it; the view is refreshed even when no image was
        // set.
        if (avatarImage != null) {
          avatarImage.release();
          avatarImage = null;
        }
        updateUserInfoState();
        break;
      }
      case 19: {
        host.navigator.launch();
        break;
      }
      default: {
        break;
      }
    }
    int secondOrdinal = ((PayloadType) payload.type).ordinal();
    switch (secondOrdinal) {
      case 5:
      case 7:
      case 10: {
        // Ordinals 5, 7 and 10 re-run the user validation, which shows any errors again.
        validateUserInfo();
        break;
      }
      case 13: {
        validateEmergencyPhone();
        break;
      }
      case 16: {
        // Referral action 0 stores the typed code, which is trimmed later in checkReferralCode.
        // Action 1 closes the screen. Action 2 fetches the config through the referral
        // interactor's client, but only while no such request is held.
        ActionPayload referralEvent = (ReferralEvent) data;
        int action = ((ReferralAction) referralEvent.type).ordinal();
        if (action == 0) {
          referralCode = (String) referralEvent.data;
        } else if (action == 1) {
          setRtl(true);
        } else if (action == 2 && referralDisposable == null) {
          SessionHolder interactor = this.referralInteractor;
          ApiClient client =
              ((AccountRepository) ((FacebookState) interactor.source).target).client;
          reactive.Single request = client.api.getConfig(new ConfigRequest());
          w50.g_2 result = com.bumptech.glide.d_2
              .o(new d60.e_2(request, new app.dispatch8.Dispatcher(interactor, 24), 1))
              .f(new AccountActionHandler(this, 12));
          w50.g_2 tracked =
              com.bumptech.glide.d_2.o(new h60.k(result, new UserInfoRequestEnd(this, 3), 2));
          referralDisposable = tracked.o(
              new AccountActionHandler(this, 13),
              new HandlerErrorConsumer(log, 24),
              emptyAction);
        }
        break;
      }
      case 20: {
        // Opens the contact selector screen and maps its result twice before
        // AccountActionHandler(this, 11) receives it; the subscription is released with the
        // screen.
        BaseHost selector = this.contactSelector;
        SimpleScreenSupplier supplier = new SimpleScreenSupplier(selector, 1);
        app.navigation.NavigatorCallback fallback = new app.navigation.NavigatorCallback(selector.navigator, 5);
        w50.g_2 result = ((ObservableFactory) selector.second).openForResult(this, supplier, fallback);
        w50.g_2 mapped =
            com.bumptech.glide.d_2.o(new h60.w_2(result, new DispatchAdapter(13), 1));
        subscriptions.c(com.bumptech.glide.d_2
            .o(new h60.q_2(mapped, new PresenterFunction(22), 0))
            .o(new AccountActionHandler(this, 11), errorHandler, emptyAction));
        break;
      }
      default: {
        break;
      }
    }
  }

  /**
   * Returns the FormPresenter built in setupViews after attaching this presenter to it, so
   * setupViews must have run.
   */
  @Override public final MeasurementSession createController() {
    viewComponent.attach(this);
    return viewComponent;
  }

  @Override public final String describe() {
    return "UserInfo";
  }

  @Override public final TransitionType getLayoutDirection() {
    return layoutDirection;
  }

  /**
   * Resolves every collaborator from the service component and builds the form view.
   * settingsProvider and accountSettings are both taken from getSettingsProvider().
   */
  @Override public final void setupViews() {
    ServiceComponent component = host.appComponent.orderStateStore.moduleConfig;
    component.getSettingsProvider();
    AppModule appModule = component.parent.appModule;
    this.verifier = appModule.contactVerifier();
    this.settingsProvider = component.getSettingsProvider();
    DataModule dataModule = component.dataModule;
    this.contactRepository = dataModule.phoneCodeSelector();
    this.dataSource = component.getDataSource();
    AppModule parentModule = component.parent.appModule;
    AccountRepository repository = parentModule.accountRepository();
    this.accountRepository = repository;
    // The referral repository shares the account repository's client, and referralInteractor
    // reaches that same client through referralSettings.
    this.repository = new ReferralRepository(repository.client);
    FacebookState referralSettings = new FacebookState(repository, 5);
    Processor appHost = parentModule.host;
    LogoutErrorHandler referralErrorHandler = new LogoutErrorHandler(appHost);
    Delegate delegate = new Delegate(referralErrorHandler, 11);
    this.referralInteractor = new SessionHolder(21, referralSettings, delegate);
    BaseHost selector = dataModule.contactSelector();
    ob.a_2.g(selector);
    this.contactSelector = selector;
    // The referral store is wrapped so that subscribeToEvents and checkReferralCode can read and
    // clear its state.code.
    this.referralHolder = new com.google.android.material.datepicker.i_2(
        (ReferralStore) component.referralStoreProvider.get(), 23);
    this.accountSettings = component.getSettingsProvider();
    StringsProvider stringsProvider = appModule.stringsProvider();
    ob.a_2.g(stringsProvider);
    reactive.Clock scheduler = appModule.scheduler();
    ob.a_2.g(scheduler);
    IconProvider icons = appModule.icons();
    ob.a_2.g(icons);
    // The form is configured here, once, with localized hints, button texts and icons, before any
    // field values are pushed.
    FormPresenter view = new FormPresenter(stringsProvider, scheduler, icons, (byte) 0);
    StringsProvider viewStrings = view.strings;
    Strings strings = viewStrings.getStrings();
    TaxiLayout layout = view.layout;
    layout.toolbar.setNavigationIcon(icons.get("ARROW_LEFT"));
    layout.toolbar.setTitle(strings.personalInfoTitle());
    layout.titleView.setText(strings.personalInfoHeader());
    PhoneCodeView phoneCodeView = layout.phoneCodeView;
    ImageSource globeIcon = icons.get("IC_GLOBE");
    phoneCodeView.flagView.setIcon(globeIcon);
    TextInputView phoneInput = layout.phoneInput;
    phoneInput.setHint(strings.phoneHint());
    // Both phone inputs use the same input flags.
    Integer phoneFlags = 4;
    phoneInput.setInputFlags(phoneFlags);
    PhoneCodeView emergencyPhoneCodeView = layout.emergencyPhoneCodeView;
    ImageSource emergencyGlobeIcon = icons.get("IC_GLOBE");
    emergencyPhoneCodeView.flagView.setIcon(emergencyGlobeIcon);
    TextInputView emergencyPhoneInput = layout.emergencyPhoneInput;
    emergencyPhoneInput.setHint(strings.phoneHint());
    emergencyPhoneInput.setInputFlags(phoneFlags);
    TextInputView nameInput = layout.nameInput;
    nameInput.setHint(strings.nameHint());
    nameInput.setInputFlags(129);
    TextInputView emailInput = layout.emailInput;
    emailInput.setHint(strings.emailHint());
    emailInput.setHelperText(strings.emailDescription());
    emailInput.setInputFlags(16);
    layout.saveButton.setText(strings.saveButton());
    layout.logoutButton.setText(strings.logoutButton());
    AvatarView avatarView = layout.avatarView;
    ImageSource placeholder = icons.get("AVATAR_PLACEHOLDER");
    avatarView.imageView.setIcon(placeholder);
    TextInputView referralInput = layout.referralInput;
    // The referral hint comes from forLocale(null) instead of the default strings used by the
    // other fields.
    referralInput.setHint(viewStrings.forLocale(null).referralCodeHint());
    referralInput.setInputFlags(289);
    ValueFormatter formatter = appModule.valueFormatter();
    ob.a_2.g(formatter);
    view.formatter = formatter;
    this.viewComponent = view;
  }

  /**
   * All four pending requests are disposed and the current image is released when the screen
   * finishes.
   */
  @Override public final void onFinishInternal() {
    super.onFinishInternal();
    AppUtils.disposeIfNotNull(loadDisposable);
    AppUtils.disposeIfNotNull(updateDisposable);
    AppUtils.disposeIfNotNull(updateUserInfo);
    AppUtils.disposeIfNotNull(referralDisposable);
    if (avatarImage != null) {
      avatarImage.release();
    }
  }
}
