/*
 * Drives the app's session with the server. connect sends an InitRequest and signIn sends a
 * SignInRequest. reconnect sends a request through primarySubject or fallbackSubject, whichever is
 * set, and otherwise calls signIn. Each request is chained with SessionCallback and
 * ViewModelAction steps chosen by kind, and the subscription is kept in a disposable that is
 * checked before the same kind of request starts again. dispatchState records the latest
 * SessionState and passes it to every AuthEventDispatcher in listeners. updateSession and
 * onProfileChanged mirror values to preferences, clearSession wipes tokens and preferences, and
 * disconnect stops the task queue and reports a disconnect state.
 */
package app.session2;

import api.AccountRequest;
import api.FallbackRequest;
import api.InitRequest;
import api.ProfileResponse;
import app.api.SessionInfo;
import api.SignInRequest;

import app.action.AuthEventDispatcher;
import app.action.EventDispatcher;
import app.config2.AppConfig;
import app.config2.ConfigLoader;
import app.delegate.RecaptchaClient;
import app.dispatch2.TaskDispatcher;
import systemstate.SystemStateMonitor;
import app.dispatch5.Identity;
import app.dispatch5.NetworkClient;
import app.dispatch9.Dispatcher;
import app.holder4.MultiTypeWrapper;
import app.message.Address2;
import app.message.Location2;
import app.message.StringEntry;
import app.messages.SessionController;
import app.misc.HitSettingsHandler;
import app.processor.ViewModelAction;
import app.sync.PreferenceStore;
import app.tasks3.DeferredAction;
import app.transport.CommunicationClient;
import app.ui.BaseViewPresenter;
import app.util3.CollectionUtils;
import dispatch.DispatchingSupplier;

import h60.k;
import h60.m_2;
import h60.q_2;
import h60.w_2;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.LifecycleAware;

import manager.BaseManager;
import manager.SessionTask;

import app.prefs.Preferences;

import app.protocol.ProtocolMessage;

import app.session.SessionHolder;

import v60.f_2;

import reactive.Clock;

public final class SessionManager extends BaseManager implements LifecycleAware, UiComponent {

  /**
   * Static, so it is shared by all instances; each init run in connect overwrites its value with
   * the build number from AppConfig.DEFAULT.
   */
  public static final StringEntry BUILD_NUMBER = new StringEntry(
      "GROWTH_BUILD_NUMBER",
      ""
  );

  /**
   * Holds AuthEventDispatcher instances. The copy-on-write list lets dispatchState iterate over a
   * snapshot, so a listener added during a dispatch misses that loop but gets the stored state
   * replayed by addListener.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
  public final subjects.Dispatcher eventSubject = new subjects.Dispatcher();

  /**
   * Gate for connect: while this is false, connect returns without doing anything.
   */
  public boolean startRequested;
  public final String appId;
  public Address2 accessToken;
  public List extraFields;
  /**
   * Latest state passed to dispatchState, null until the first dispatch; addListener replays it to
   * each new listener.
   */
  public SessionState state;
  public AccountRequest accountRequest;
  public MultiTypeWrapper keyStore;

  public final SessionController appConfig;
  public SystemStateMonitor settings;
  public ProfileResponse profile;

  /**
   * Sent with each sign-in request; it starts true, and disconnect sets it back to true.
   */
  public boolean autoReconnect = true;

  public PreferenceStore preferences;

  public CommunicationClient taskQueue;
  public Identity identity;
  public RecaptchaClient tracker;
  public NetworkClient networkClient;

  public FallbackRequest fallbackRequest;
  /**
   * Must be true for signIn to send anything, and while it is true connect sends no init.
   */
  public boolean signInAllowed;

  /**
   * reconnect prefers primarySubject; fallbackSubject is used only when primarySubject is null.
   */
  public f_2 primarySubject;
  public f_2 fallbackSubject;

  /**
   * isSessionActive counts a held connectDisposable as an active session even when there is no
   * access token.
   */
  public x50.Disposable connectDisposable;
  /**
   * Holds the init chain's subscription; connect builds a new chain only when this is null or its
   * e() returns true.
   */
  public x50.Disposable initDisposable;
  public x50.Disposable signInDisposable; // Signing In request
  public String errorMessage;
  public SessionInfo sessionInfo;
  public Address2 idToken;
  // The stored "authPermitId" preference; kept when a profile switch clears the preferences.
  public Address2 authPermitId;
  public Location2 sessionRecord;
  public Address2 sessionKey;
  public Address2 refreshToken;
  // The company chosen for the current profile (null until one is chosen; a profile switch clears it).
  public Address2 company;
  // Whether the session's stored data was moved to the current format (null until the server says).
  public app.api.MigrationStatus migrationStatus;
  // How to reach the brand that runs the app, from the init answer (null until one came): the settings' "Get in touch".
  public app.api.BrandContact brandContact;

  public SessionManager(Clock clock, SessionController appConfig, String appId) {
    super(clock, 1024);
    this.appConfig = appConfig;
    this.appId = appId;
  }

  /**
   * Takes exactly one path. With primarySubject set, it sends signInRequest and feeds the
   * AuthResponse (kind 0), any error (kind 1) and a DeferredAction to that subject. Otherwise,
   * with fallbackSubject set, it sends fallbackRequest and feeds a ProfileResponse (kind 2) the
   * same way. With neither set it calls signIn, which applies its own guards.
   */
  public void reconnect() {
    f_2 obj;
    f_2 obj2;
    f_2 obj3;
    if (primarySubject != null) {
      var request = request(signInRequest);

      Dispatcher dispatcher = new Dispatcher(17);
      var mapped = com.bumptech.glide.d_2.o(new q_2(request, dispatcher, 1));

      obj = primarySubject;
      // All three consumers share one sink, so the success, error and DeferredAction of one
      // request reach the same subject; the consumer's kind must match the response type or its
      // cast fails.
      var onResponse = new ResultConsumer(obj, 0);

      obj2 = primarySubject;
      var onError = new ResultConsumer(obj2, 1);

      obj3 = primarySubject;

      mapped.o(onResponse, onError, new DeferredAction(obj3, 28));
    }
    else if (fallbackSubject != null) {
      var request1 = request(fallbackRequest);
      Dispatcher dispatcher1 = new Dispatcher(18);
      var mapped1 = com.bumptech.glide.d_2.o(new q_2(request1, dispatcher1, 1));

      obj = fallbackSubject;
      var onProfile = new ResultConsumer(obj, 2);

      obj2 = fallbackSubject;
      var onError = new ResultConsumer(obj2, 1);

      obj3 = fallbackSubject;

      mapped1.o(onProfile, onError, new DeferredAction(obj3, 28));
    }
    else {
      signIn();
    }
  }

  /**
   * Starts app initialisation only when startRequested is true, no init chain is held (or its e()
   * returns true), and signInAllowed is false; in any other case it returns silently.
   */
  public void connect() {
    if (!startRequested) {
      return;
    }
    if (initDisposable == null || initDisposable.e()) {
      String timezone;
      // An allowed sign-in also stops init. This is checked after the in-flight test.
      if (signInAllowed) {
        return;
      }

      // Locale and build number both come from the shared AppConfig.DEFAULT presenter, read from
      // its data and maybeAdapter fields.
      BaseViewPresenter appUtils = AppConfig.DEFAULT;
      String locale = (String) appUtils.data;
      String token = identity.getCurrent().getToken();
      // Uses the default time zone's ID, for example "Europe/Berlin".
      timezone = TimeZone.getDefault().getID();

      InitRequest initRequest = new InitRequest();
      initRequest.appId = appId;
      initRequest.locale = locale;
      initRequest.sessionToken = token;
      initRequest.timezone = timezone;
      String buildNumber = (String) appUtils.maybeAdapter;
      BUILD_NUMBER.value = buildNumber;
      initRequest.extraFields = extraFields;
      // Reads the installation id from the key store's preferences under INSTALLATION_ID_TAG; when
      // nothing is stored, the default null is passed to Address2.of.
      initRequest.installationId = Address2.of(
          ((PreferenceStore) ((HitSettingsHandler) ((SessionHolder) keyStore.getState()).session).target)
              .getString("INSTALLATION_ID_TAG", null));
      // Set to false here, so every init built by this method asks for registration.
      initRequest.skipRegistration = false;
      // Dispatched before the request is built, so listeners see InitializingApp before any step
      // of the chain can report a result.
      dispatchState(SessionState.InitializingApp);

      // Steps are stacked in this order: ViewModelAction 13 through m_2, SessionCallback 0 through
      // k, doFinally with ViewModelAction 4, onErrorResumeWith with SessionCallback 1, then
      // SessionCallback 2 through w_2. Moving a step changes which errors SessionCallback 1 can
      // replace.
      var request = this.request(initRequest);

      ViewModelAction viewModelAction = new ViewModelAction(this, 13);
      var req1Observable = com.bumptech.glide.d_2.o(new m_2(4, request, viewModelAction));

      SessionCallback getInitResponse = new SessionCallback(this, 0);
      var getInitResponseObservable = com.bumptech.glide.d_2.o(
          new k(req1Observable, getInitResponse, 3));

      ViewModelAction checkRegistrationStatus = new ViewModelAction(this, 4);
      var checkRegistrationStatusObservable = getInitResponseObservable
          .doFinally(checkRegistrationStatus);

      SessionCallback proceedAfterResponse = new SessionCallback(this, 1);
      var recoveredObservable = checkRegistrationStatusObservable
          .onErrorResumeWith(proceedAfterResponse);

      SessionCallback saveProfile = new SessionCallback(this, 2);
      var saveProfileObservable = com.bumptech.glide.d_2.o(
          new w_2(recoveredObservable, saveProfile, 0));

      SessionCallback unlockAppAccess = new SessionCallback(this, 3);

      SessionCallback handleInitializationFailure = new SessionCallback(this, 4);

      ViewModelAction notifyInitializationFinished = new ViewModelAction(this, 5);

      // Storing the subscription here is what the guard at the top of connect checks, so a second
      // call while this chain is held does nothing.
      initDisposable = saveProfileObservable.o(
          unlockAppAccess,
          handleInitializationFailure,
          notifyInitializationFinished);
    }
  }

  public void signIn() {
    // Runs on every call, even when the guards below stop the request.
    resetScheduler();
    // A sign-in already held in signInDisposable blocks a new one unless its e() returns true.
    if (signInDisposable == null || signInDisposable.e()) {
      Address2 sessionToken = accessToken;
      // Proceeds only with an access token and signInAllowed true. Otherwise nothing is sent and
      // no state is dispatched.
      if (sessionToken != null && signInAllowed) {
        Boolean bool = autoReconnect;
        SignInRequest signInRequest = new SignInRequest();
        signInRequest.accessToken = sessionToken;
        signInRequest.autoReconnect = bool;
        // idToken, refreshToken, sessionRecord and sessionKey are assigned as they are, nulls
        // included.
        signInRequest.idToken = idToken;
        signInRequest.refreshToken = refreshToken;
        signInRequest.sessionRecord = sessionRecord;
        signInRequest.sessionKey = sessionKey;

        var request = this.request(signInRequest);
        ViewModelAction authorizationCallback1 = new ViewModelAction(this, 6);
        var req1Observable = com.bumptech.glide.d_2.o(
            new k(request, authorizationCallback1, 2));

        SessionCallback successCallback = new SessionCallback(this, 5);
        SessionCallback errorCallback = new SessionCallback(this, 6);
        ViewModelAction completeCallback = new ViewModelAction(this, 8);

        // The subscription is made before SigningIn is dispatched, the reverse of connect, which
        // dispatches InitializingApp first.
        signInDisposable = req1Observable.o(successCallback, errorCallback,
            completeCallback);

        dispatchState(SessionState.SigningIn);
      }
    }
  }

  /**
   * Builds two steps, SessionTask kind 0 and ViewModelAction kind 9, wraps each in an
   * ActionCompletable with argument 2, and joins the first to the second through c.
   */
  @Override
  public reactive.Completable prepareSession() {
    SessionTask getCurrentSession = new SessionTask(this, 0);
    var getSessionStep = com.bumptech.glide.d_2.n(
      new completables.ActionCompletable(getCurrentSession, 2)
    );

    ViewModelAction observeSessionAndInitiateServer = new ViewModelAction(
        this,
        9
    );

    var observeSessionStep = com.bumptech.glide.d_2.n(
      new completables.ActionCompletable(observeSessionAndInitiateServer, 2)
    );

    return getSessionStep.c(observeSessionStep);
  }

  /**
   * Takes BaseManager's account completable and attaches ViewModelAction 11 to it through h.
   */
  @Override
  public reactive.Completable observeAccount() {
    ViewModelAction onAuthorizationSuccess = new ViewModelAction(this, 11);
    return super.observeAccount().h(onAuthorizationSuccess);
  }

  /**
   * Ignores the throwable and returns the completable built from f60.k.a, the same value
   * SessionSupplier returns when it holds no token.
   */
  @Override
  public reactive.Completable handleError(Throwable throwable) {
    return com.bumptech.glide.d_2.n(f60.k.a);
  }

  /**
   * Packs this manager and the message into DispatchingSupplier 27 and wraps it for the reactive
   * chain; the message itself is not read here.
   */
  @Override
  public reactive.Completable handleMessage(ProtocolMessage message) {
    DispatchingSupplier handleMessage = new DispatchingSupplier(27, this, message);

    return com.bumptech.glide.d_2.n(new f60.h_2(handleMessage, 0));
  }

  /**
   * Adding a listener that is already registered has no effect. A new listener is sent the current
   * state at once, if there is one, so it does not have to wait for the next dispatchState.
   */
  public void addListener(AuthEventDispatcher authListener) {
    CopyOnWriteArrayList listeners = this.listeners;
    if (!listeners.contains(authListener)) {
      listeners.add(authListener);
      if (authListener != null) {
        SessionState sessionState = state;
        if (sessionState != null) {
          authListener.dispatch(sessionState);
        }
      }
    }
  }

  /**
   * Drops the tokens and session info held in memory, then clears the preference editor and runs
   * EventDispatcher 20 on each cached preference value. sessionRecord, authPermitId and company
   * are kept, so a later signIn still sends the old sessionRecord once a new access token is set.
   */
  public void clearSession() {
    accessToken = null;
    sessionInfo = null;
    idToken = null;
    sessionKey = null;
    refreshToken = null;

    Preferences sp = this.preferences.preferences;
    sp.editor.clear();
    sp.cache.values().forEach(new EventDispatcher(20));
  }

  /**
   * The user's details the server sent (173, at sign-in and after a profile update): the profile takes
   * their name, its first word as the first name and the rest as the last name.
   */
  public void takeUserDetails(app.api.ErrorDetails details) {
    if (details == null || details.name == null) {
      return;
    }
    // When no profile exists, a blank one is created to hold the names; its other fields stay
    // unset.
    if (profile == null) {
      profile = new ProfileResponse();
    }
    // The split limit of 2 keeps every word after the first in the last name. "  Mary Jane Doe "
    // gives "Mary" and "Jane Doe"; "Mary" alone gives lastName null; a blank name gives firstName
    // "".
    String[] names = details.name.trim().split("\\s+", 2);
    profile.firstName = names[0];
    profile.lastName = names.length > 1 ? names[1] : null;
  }

  /** Saves the chosen profile id (preferenceSync) under "profileId", where the start reads it back. */
  public void onProfileChanged() {
    // A null id is written as null rather than skipped.
    Address2 profileId = (Address2) preferenceSync;
    preferences.putString("profileId", profileId != null ? profileId.toString() : null);
  }

  /** Marks the session as logged in (or not) on the open connection; sign-in requests then go out directly. */
  public void setLoggedIn(boolean loggedIn) {
    connected = loggedIn;
  }

  /** Takes the session id the server opened; with save it is also stored as "sessionId", where the start reads it back. */
  public void updateSession(Address2 session, boolean save) {
    // sessionKey is updated whether or not save is set; only the stored copy depends on save.
    sessionKey = session;
    if (save) {
      preferences.putString("sessionId", session != null ? session.toString() : null);
    }
  }

  /**
   * Logs the event, stores it as the current state, then calls every listener in list order.
   */
  public void dispatchState(SessionState state) {
    String str = "Event " + (Object) state;
    this.logger.debug(str);
    // Stored before notifying, so a listener added during this dispatch gets the new state
    // replayed by addListener.
    this.state = state;
    for (AuthEventDispatcher listener : (CopyOnWriteArrayList<AuthEventDispatcher>) listeners) {
      listener.dispatch(state);
    }
  }

  /**
   * Returns true whenever an access token is held. Without one, the session counts as active only
   * if connectDisposable is non-null and its e() returns false.
   */
  public boolean isSessionActive() {
    if (accessToken == null) {
      x50.Disposable connectDisposable = this.connectDisposable;
      if (connectDisposable == null || connectDisposable.e()) {
        return false;
      }
    }
    return true;
  }

  public void disconnect(String reason, boolean isRemoteDisconnect) {
    SessionState state;
    // Logs only when CollectionUtils finds reason non-empty; the reason is wrapped in a Throwable
    // so the log carries a stack trace.
    if (CollectionUtils.isNotEmpty(reason)) {
      Throwable throwable = new Throwable(reason);
      String message;
      if (isRemoteDisconnect) {
        message = "Remote disconnect.";
      } else {
        message = "Internal disconnect";
      }
      this.logger.error(message, throwable);
    }

    // Reset so the next SignInRequest carries autoReconnect true.
    autoReconnect = true;
    taskQueue.stop();
    if (isRemoteDisconnect) {
      state = SessionState.RemoteDisconnect;
    } else {
      state = SessionState.InternalDisconnect;
    }
    // reason is written onto the shared enum constant, so every holder of RemoteDisconnect or
    // InternalDisconnect sees the latest reason, null included, until the next disconnect of that
    // kind.
    state.reason = reason;
    dispatchState(state);
  }

  /**
   * Restarts taskQueue with a new TaskDispatcher built from the ConfigLoader singleton; signIn and
   * SessionSupplier call this before sending a request.
   */
  public void resetScheduler() {
    taskQueue.start(
      new TaskDispatcher(
        ConfigLoader.getInstance(),
        27
      )
    );
  }
}
