/*
 * Controls the phone-number signup screen: setupViews builds the screen model and its
 * dependencies, and onAction turns each PhoneSignupActionType ordinal into an effect. The
 * request-code button is enabled only while the number is valid and no request is in flight, and
 * updateRequestCodeEnabled recomputes this after each change. Requesting a code parses the entry,
 * calls the CodeRequester with source "signup" and chains the result through handler objects whose
 * kind picks their role. presenter, codeRequester, termsRepository and alternativeSignup are
 * assigned only in setupViews, so actions that use them rely on it having run first.
 */
package app.screens;

import api.TermsLinks;

import app.action.ActionEvent;
import action.ActionPayload;
import app.actions.PhoneSignupAction;
import app.actions.PhoneSignupActionType;
import app.values.PhoneEntry;
import app.checks.Checks;
import completables.ActionCompletable;
import remoteconfig.RemoteSettings;
import app.controller.ViewController;
import app.data2.AndroidPhoneCode;
import app.di.AppComponent;
import x50.Disposable;
import app.reactive.DisposableBag;
import app.errors.ErrorHandler;
import app.errors.VerificationError;
import app.phone.VerificationCommand;
import app.injection.SignupComponent;
import app.input.InputField;
import app.functional.Callbacks;
import lambdas.CommonFunctions;
import navigation.ObservableFactory;
import app.localization.StringsProvider;
import maybeops.MappedMaybe;
import app.maybe.MaybeMap;
import app.message.ContactType;
import app.rx.observers.ConsumerObserver;
import app.payment3.PassengerAddCreditCardController;
import app.text2.TextPair;
import app.callbacks.ParsedPhoneNumber;
import app.phone.PhoneNumbers;
import session.MeasurementSession;
import app.presenter.GenericPresenter;
import app.requests.CodeRequester;
import app.resources.ResourceProvider;
import app.resultmapping.ResultMappers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Completable;
import reactive.Clock;
import app.signup.PhoneSignupModel;
import app.signupflow.SignupRequest;
import app.signupflow.SignupResultHandler;
import app.streams.Stream2;
import app.support.DelegatingHandler;
import app.terms.TermsSource;
import app.text.TextJoiner;
import app.transition.TransitionType;
import app.util.StringChecks;
import app.values.PhoneEntry;
import app.data.TypedValue2;

import strings.LocalizedStrings;

/**
 * Drives the phone-number signup screen. phoneEntry holds first = the PhoneNumbers helper, second
 * = the selected AndroidPhoneCode and third = the national text as typed; every parse in onAction reads
 * these three.
 */
public final class PhoneSignupController extends ViewController {
   /**
    * Null until setupViews runs; createController returns it as is.
    */
   public GenericPresenter presenter;
   /**
    * Read by updateRequestCodeEnabled; no method shown in this class assigns it.
    */
   public boolean requestInFlight;
   /**
    * Set from the ordinal 6 payload; it starts false, so the button starts disabled.
    */
   public boolean phoneNumberValid;
   /**
    * Its second element is cast to ObservableFactory to launch the alternative signup in ordinal
    * 3.
    */
   public PhoneEntry alternativeSignup;
   public CodeRequester codeRequester;
   public DelegatingHandler termsRepository;
   /**
    * From the constructor on, it is transformed by CommonFunctions kind 13 and observed by
    * PhoneVerificationHandler kind 4.
    */
   public final Stream2 loadStream = new Stream2();
   public final Stream2 saveStream = new Stream2();
   /** The screen's state stream: VerificationAction 0 pushes a Refresh here. */
   public final Stream2 stateSubject = new Stream2();
   /**
    * One success consumer shared by every code request that ordinal 1 starts.
    */
   public final PhoneVerificationHandler successHandler = new PhoneVerificationHandler(this, 3);
   public final PassengerAddCreditCardController component;
   public final PhoneNumbers phoneNumbers;
   public final PhoneEntry phoneEntry;
   /** The host the code screen opens from: the child screens' factory, the context and the launch of its activity. */
   public final app.callbacks.BaseHost phoneStore = new app.callbacks.BaseHost(this.childController, this.context,
         (java.util.function.Consumer<Integer>) id -> this.host.navigator.launchActivity(
               com.lanviren.taxi.android.presentation.view.IdentityCodeActivity.class, id, this.layoutDirection));

   public PhoneSignupController(PassengerAddCreditCardController component) {
      super(component.context);
      this.component = component;
      this.layoutDirection = TransitionType.RIGHT_TO_LEFT;
      // Screen arguments come from EventFactory kind 1.
      this.argumentFactory = new EventFactory(1);
      this.phoneNumbers = new PhoneNumbers(this.host.getAnalytics());
      PhoneEntry entry = new PhoneEntry(0);
      // phoneEntry.first is the same PhoneNumbers instance as phoneNumbers, so parses through
      // either use one helper.
      entry.first = this.phoneNumbers;
      this.phoneEntry = entry;
      ActivityObservable stream = this.loadStream.transform(new CommonFunctions(13));
      PhoneVerificationHandler onNext = new PhoneVerificationHandler(this, 4);
      ErrorHandler onError = Callbacks.MISSING_ERROR_HANDLER;
      ConsumerObserver observer = new ConsumerObserver(onNext, onError);
      // Stream errors go to the shared missing-error handler; the observer is kept in
      // subscriptions alongside the controller's other subscriptions.
      stream.subscribe(observer);
      Disposable[] subscriptionArray = {observer};
      this.subscriptions.addAll(subscriptionArray);
      // The default country code is stored and pushed to the view before the first enable update.
      AndroidPhoneCode countryCode = this.phoneNumbers.defaultCountryCode();
      this.phoneEntry.second = countryCode;
      this.emitIntentWithData(VerificationCommand.SET_PHONE_CODE, countryCode);
      // With phoneNumberValid still false, this first update always emits false.
      this.updateRequestCodeEnabled();
   }

   public final void updateRequestCodeEnabled() {
      // Example: valid true and not in flight gives true; any other pair gives false.
      Boolean enabled = this.phoneNumberValid && !this.requestInFlight;
      this.emitIntentWithData(VerificationCommand.ENABLE_REQUEST_CODE, enabled);
   }

   /** The code screen closed on a signed-in session: the sign-up is over, its screen closes too. */
   public final void closeIfSignedIn() {
      // The finished check stops finish2 from running again on a screen that has already closed.
      if (!this.finished && this.host.userSession.isSessionActive()) {
         this.finish2();
      }
   }

   @Override
   public final void onAction(ActionEvent action) {
      // Only PhoneSignupAction is expected here; any other ActionEvent type throws ClassCastException.
      ActionPayload typedAction = (PhoneSignupAction) action;
      Enum type = typedAction.type;
      Object payload = typedAction.payload;
      int ordinal = ((PhoneSignupActionType) type).ordinal();
      String noNumber = null;
      VerificationCommand showWebPage = VerificationCommand.SHOW_WEB_PAGE;
      DisposableBag subscriptions = this.subscriptions;
      PhoneEntry phoneEntry = this.phoneEntry;
      switch (ordinal) {
         case 0:
            // Back: the system-default transition is set before the component is cancelled.
            this.checkCallback(true, "backClicked");
            this.layoutDirection = TransitionType.DEFAULT_SYSTEM;
            this.component.cancel();
            return;
         case 1:
            {
               // The number is parsed from the three entry parts; a null parse or an empty
               // international form shows error code 3 and sends no request.
               TextPair number = ((PhoneNumbers) phoneEntry.first).parse((AndroidPhoneCode) phoneEntry.second, (String) phoneEntry.third);
               if (StringChecks.isEmpty(number != null ? ((ParsedPhoneNumber) number).internationalNumber() : null)) {
                  VerificationError error = new VerificationError(3);
                  this.emitIntentWithData(VerificationCommand.SHOW_VERIFICATION_ERROR, error);
                  return;
               }
               TextPair parsed;
               // The entry is parsed again to build a PHONE-typed target sent with source
               // "signup"; PhoneVerificationHandler kind 8 runs on subscribe.
               Observable request = this.codeRequester.requestCode(new TypedValue2((parsed = ((PhoneNumbers) phoneEntry.first).parse((AndroidPhoneCode) phoneEntry.second, (String) phoneEntry.third)) != null
                     ? ((ParsedPhoneNumber) parsed).internationalNumber() : noNumber, ContactType.PHONE), "signup").onSubscribe(new PhoneVerificationHandler(this, 8));
               VerificationAction chainStep = new VerificationAction(this, 2);
               // VerificationAction kind 2 runs as a MappedMaybe step before
               // PhoneVerificationHandler kind 0 maps the result.
               Observable chained = com.bumptech.glide.d_2.o(new MappedMaybe(request, chainStep, 2));
               PhoneVerificationHandler mapStep = new PhoneVerificationHandler(this, 0);
               Observable mapped = com.bumptech.glide.d_2.o(new MaybeMap(chained, mapStep, 0));
               PhoneVerificationHandler onError = new PhoneVerificationHandler(this, 1);
               VerificationAction onComplete = new VerificationAction(this, 1);
               // Success goes to the shared successHandler, errors to PhoneVerificationHandler
               // kind 1 and completion to VerificationAction kind 1.
               subscriptions.add(mapped.subscribe(this.successHandler, onError, onComplete));
               return;
            }
         case 2:
            {
               PhoneVerificationHandler firstStep = new PhoneVerificationHandler(this, 6);
               Completable firstTask = com.bumptech.glide.d_2.n(new ActionCompletable(firstStep, 0));
               PhoneVerificationHandler secondStep = new PhoneVerificationHandler(this, 7);
               // andThen orders the steps, so handler kind 7 starts only after kind 6 completes,
               // and VerificationAction kind 0 after both.
               Completable combined = firstTask.andThen(com.bumptech.glide.d_2.n(new ActionCompletable(secondStep, 0)));
               VerificationAction thirdStep = new VerificationAction(this, 0);
               subscriptions.add(combined.andThen(com.bumptech.glide.d_2.n(new ActionCompletable(thirdStep, 2))).subscribe());
               return;
            }
         case 3:
            {
               PhoneEntry signup = this.alternativeSignup;
               AndroidPhoneCode countryCode = (AndroidPhoneCode) phoneEntry.second;
               // With no country code selected the region code passed on is null.
               String regionCode = countryCode != null ? countryCode.getRegionCode() : noNumber;
               SignupRequest request = new SignupRequest(signup, regionCode, this, 2);
               SignupResultHandler resultHandler = new SignupResultHandler(signup, 8);
               Observable launch = ((ObservableFactory) signup.second).launch(this, request, resultHandler);
               ResultMappers mapper = new ResultMappers(16);
               // The launch result is mapped by ResultMappers kind 16 and delivered to
               // PhoneVerificationHandler kind 5.
               subscriptions.add(com.bumptech.glide.d_2.o(new MaybeMap(launch, mapper, 1)).subscribe(new PhoneVerificationHandler(this, 5), Callbacks.MISSING_ERROR_HANDLER, Callbacks.EMPTY_ACTION));
               return;
            }
         case 4:
            // Only stores the typed text; validity arrives separately through ordinal 6, so the
            // button state is not recomputed here.
            phoneEntry.third = (String) payload;
            return;
         case 5:
            {
               String internationalNumber = (String) payload;
               TextPair number = this.phoneNumbers.parseInternational(internationalNumber);
               // A parsed number replaces both the country code and the national text, code first,
               // and the view gets each value right after it is stored.
               if (number != null) {
                  ParsedPhoneNumber parsedEntry = (ParsedPhoneNumber) number;
                  AndroidPhoneCode countryCode = (AndroidPhoneCode) (phoneEntry.second = (AndroidPhoneCode) parsedEntry.first);
                  this.emitIntentWithData(VerificationCommand.SET_PHONE_CODE, countryCode);
                  String nationalNumber = (String) (phoneEntry.third = parsedEntry.nationalNumber());
                  this.emitIntentWithData(VerificationCommand.SET_NATIONAL_NUMBER, nationalNumber);
                  return;
               }
               // An unparseable number is only logged as a warning; the entry keeps its previous
               // values.
               RuntimeException error = new RuntimeException(TextJoiner.join("Phone not created for internationalNumber = ",
                     internationalNumber));
               this.log.warn(error);
               return;
            }
         case 6:
            // A null payload throws NullPointerException on unboxing.
            this.phoneNumberValid = (Boolean) payload;
            this.updateRequestCodeEnabled();
            return;
         case 7:
            {
               TermsLinks links = this.termsRepository.termsLinks();
               // A fixed terms page is used when the configured terms URL is empty.
               this.emitIntentWithData(showWebPage, StringChecks.isNotEmpty(links.termsUrl) ? links.termsUrl : "https://app.example/terms-and-conditions");
               return;
            }
         case 8:
            this.emitIntentWithData(showWebPage, "https://app.example");
            return;
         default:
            // Any other ordinal is ignored.
            return;
      }
   }

   @Override
   public final MeasurementSession createController() {
      return this.presenter;
   }

   @Override
   public final void setupViews() {
      SignupComponent signupComponent = this.services.injector.signupComponent;
      // The alternative signup comes from the signup component's parent, and the code requester
      // from the app component.
      this.alternativeSignup = signupComponent.parentComponent.alternativeSignup();
      AppComponent appComponent = signupComponent.appComponent;
      this.codeRequester = appComponent.codeRequester();
      RemoteSettings config = (RemoteSettings) appComponent.configProvider.get();
      TermsSource termsSource = new TermsSource(config);
      com.google.android.material.datepicker.i_2 termsLoader = new com.google.android.material.datepicker.i_2(termsSource, 10);
      // The terms repository wraps a loader built from the remote settings.
      this.termsRepository = new DelegatingHandler(termsLoader, 25);
      StringsProvider stringsProvider = appComponent.strings();
      // Each provider goes through Checks.notNull before the presenter is built from them.
      Checks.notNull(stringsProvider);
      Clock scheduler = appComponent.uiScheduler();
      Checks.notNull(scheduler);
      ResourceProvider resources = appComponent.resources();
      Checks.notNull(resources);
      GenericPresenter signupPresenter = new GenericPresenter(stringsProvider, scheduler, resources, 13);
      LocalizedStrings strings = signupPresenter.strings.get();
      // GenericPresenter kind 13 supplies a PhoneSignupModel, so this cast relies on that kind.
      PhoneSignupModel model = (PhoneSignupModel) signupPresenter.model;
      model.toolbar.setVisible(false);
      InputField phoneInput = model.phoneInput;
      phoneInput.setHint(strings.phoneNumberHint());
      phoneInput.setImeOption(4);
      model.termsText.setValue(strings.termsNotice());
      // Starts disabled, matching what updateRequestCodeEnabled gives for the initial state.
      model.requestCodeEnabled.setValue(Boolean.FALSE);
      model.requestCodeLabel.setValue(strings.requestCodeLabel());
      model.alternativeLabel.setValue(strings.alternativeSignupLabel());
      model.progress.setVisible(false);
      this.presenter = signupPresenter;
   }
}
