/*
 * Drives the passenger start-up flow as an ordered chain of steps and inserts the credit card step
 * into it. The constructor builds the chain, skips some steps for the new flow and records a first
 * launch. setupViews fetches the navigator, card models and settings. subscribeToEvents starts the
 * chain and attaches listeners, which onFinishInternal removes before stopping the chain.
 * canProceed, hasUser and hasSavedCard read the profile and card settings to decide whether steps
 * are done, and onAction forwards permission requests to the host.
 */
package app.payment3;

import app.action.AuthEventDispatcher;
import app.action.AuthStep;
import app.action.CombineFunction;
import app.action.ConfiguredStep;
import app.action.ContextSupplier;
import app.action.ControllerEventHandler;
import app.action.DispatchingConsumer;
import app.action.EventDispatcher;
import app.action.FirstSignInCompletedStep;
import app.action.InitializeAppStep;
import app.action.ProfileStep;
import app.action.PushTokenStep;
import app.action.RequestPermissionsStep;
import app.action.ReturnTarget;
import app.action.SetupStep;
import app.action.SignInStep;
import app.action.StartupStepNames;
import app.analytics.Analytics;
import app.api.PassengerProperties;
import app.api.ProfileDetails;
import app.api.ProfileDetails;
import app.api.VisibilityMode;
import app.card.store.CardStore;
import app.cardconfig.CardSettingsSource;
import app.cards.details.CardDetails;
import payment.card.CardInfo;
import app.chain.ChainStep;
import app.chain.StepChain;
import app.payment.PaymentComponent;
import app.reactive.DisposableBag;
import app.controller.ActivityBaseController;
import app.controller.Controller;
import app.core.CoreComponent;
import app.dispatch5.PermissionRequester;
import app.dispatch5.PermissionType;
import x50.Disposable;
import app.errors.ErrorHandler;
import app.filter.EventPredicate;
import app.handlers.Handlers;
import app.checks.Checks;
import action.ActionPayload;
import app.action.ActionEvent;
import app.message.Address2;
import app.messages.SessionController;
import app.misc.HitSettingsHandler;
import app.navigation.Navigator;
import observers.CallbackObserver;
import reactive.observable.ObservableFilter;
import app.permission.PermissionActionType;
import app.permission.PermissionRequestAction;
import app.preferences.SettingsHolder;
import app.controller.Controller;
import app.profiles.ProfileSource;
import app.results.ResultDispatcher;
import app.rides.RideRegistry;
import app.routing.Router;
import app.routing.RouteHandler;
import analytics.session.SessionBridge;
import app.state.FacebookState;
import app.storage.KeyValueStore;
import reactive.ActivityObservable;
import reactive.Clock;
import subjects.EventSubject;
import app.tasks.ComponentHolder;
import app.tracking.AnalyticsClient;
import action.ActionPayload;
import app.transition.ScreenView;
import app.transition.TransitionType;

import com.google.android.material.datepicker.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class PassengerAddCreditCardController extends ActivityBaseController implements ScreenView {
    public FacebookState facebookState;
    public boolean wasShown;
    public ReturnTarget returnTarget;
    public Navigator navigator;
    public FacebookState cardsModel;
    /**
     * canProceed returns false whenever this is false.
     */
    public boolean profileCheckEnabled;
    public HitSettingsHandler cardRegistry;
    public CardStore cardStore;
    public SessionBridge userModel;
    public i_2 config;
    /**
     * Cancelled as a group in onFinishInternal.
     */
    public final DisposableBag disposables = new DisposableBag(1);
    /**
     * When non-null at finish it is cancelled and cleared.
     */
    public Controller pendingDisposable = null;
    /**
     * Written by CreditCardStepAction: RIGHT_TO_LEFT after the card screen succeeds and
     * LEFT_TO_RIGHT after it fails; getLayoutDirection does not read it.
     */
    public TransitionType layoutDirection3 = TransitionType.DEFAULT_SYSTEM;
    /**
     * Added to the host's user session in subscribeToEvents and removed from it in
     * onFinishInternal.
     */
    public final AuthEventDispatcher lifecycleListener;
    public final StepChain stepChain;
    public final StartupStepNames firstStep;
    public final RequestPermissionsStep secondStep;
    public final CombineFunction resultCombiner;
    public final InitializeAppStep thirdStep;
    public final AuthStep fourthStep;
    public final ProfileStep fifthStep;
    public final Optional optionalStep;
    public final SetupStep sixthStep;
    public final SignInStep seventhStep;
    public final PushTokenStep eighthStep;
    public final StartupStepNames ninthStep;
    public final ConfiguredStep tenthStep;
    public final AuthStep eleventhStep;
    /**
     * Holds the size of the step list right after eleventhStep is added; it serves as the
     * insertion index for the card step and is then incremented to count that step.
     */
    public int stepCount;
    public final FirstSignInCompletedStep twelfthStep;
    public final SetupStep thirteenthStep;
    public boolean isNewFlow;
    // True when the flow runs inside a host app's screen instead of from this app's launcher; set by such a host.
    public boolean embedded;
    /** Cleared when the sign-up screen opens; SignInStep signs in automatically only while it is clear. */
    public boolean authenticated;
    /**
     * A fixed-size list from Arrays.asList holding push notifications and app tracking
     * transparency.
     */
    public final List<PermissionType> requiredPermissions;
    public final CreditCardStep creditCardStep;

    public PassengerAddCreditCardController(ComponentHolder componentHolder) {
        super(componentHolder);
        this.resultCombiner = new CombineFunction(0);
        // The flow's commands to its screen (the pre-permission dialog) are plain payloads.
        this.argumentFactory = this.resultCombiner;
        this.lifecycleListener = new AuthEventDispatcher(this, 1);
        this.stepChain = new StepChain();
        this.firstStep = new StartupStepNames(0);
        // Each step gets the chain before it is added, and the list order is the order in which
        // the chain holds the steps.
        this.firstStep.chain = this.stepChain;
        ArrayList steps = (ArrayList) this.stepChain.steps;
        steps.add(this.firstStep);
        ChainStep permissionsStep = new RequestPermissionsStep(this, new ContextSupplier(this, 0));
        permissionsStep.chain = this.stepChain;
        steps.add(permissionsStep);
        this.secondStep = (RequestPermissionsStep) permissionsStep;
        this.thirdStep = new InitializeAppStep(this, new ContextSupplier(this, 1));
        this.thirdStep.chain = this.stepChain;
        steps.add(this.thirdStep);
        this.fourthStep = new AuthStep(this);
        this.fourthStep.chain = this.stepChain;
        steps.add(this.fourthStep);
        ProfileStep profileStep = new ProfileStep(this);
        // This is the only step whose skippable flag is set here.
        profileStep.skippable = true;
        this.fifthStep = profileStep;
        this.fifthStep.chain = this.stepChain;
        steps.add(this.fifthStep);
        this.optionalStep = Optional.empty();
        this.optionalStep.ifPresent(new DispatchingConsumer(this.stepChain, 3));
        this.sixthStep = new SetupStep(this, 0);
        this.sixthStep.chain = this.stepChain;
        steps.add(this.sixthStep);
        this.seventhStep = new SignInStep(this);
        this.seventhStep.chain = this.stepChain;
        steps.add(this.seventhStep);
        this.eighthStep = new PushTokenStep(this);
        this.eighthStep.chain = this.stepChain;
        steps.add(this.eighthStep);
        this.ninthStep = new StartupStepNames(1);
        this.ninthStep.chain = this.stepChain;
        steps.add(this.ninthStep);
        this.tenthStep = new ConfiguredStep(this, 0);
        this.tenthStep.chain = this.stepChain;
        steps.add(this.tenthStep);
        this.eleventhStep = new AuthStep(this, this);
        this.eleventhStep.chain = this.stepChain;
        steps.add(this.eleventhStep);
        // If the chain starts empty this is 11, covering firstStep through eleventhStep; the steps
        // added after it do not change it until the card step is inserted.
        this.stepCount = steps.size();
        this.twelfthStep = new FirstSignInCompletedStep(this);
        this.twelfthStep.chain = this.stepChain;
        steps.add(this.twelfthStep);
        steps.size();
        this.thirteenthStep = new SetupStep(this, 1);
        this.thirteenthStep.chain = this.stepChain;
        steps.add(this.thirteenthStep);
        ChainStep configuredStep = new ConfiguredStep(this, 1);
        configuredStep.chain = this.stepChain;
        steps.add(configuredStep);
        // Read once at construction; when true, the profile and setup steps are skipped so the
        // chain passes over them.
        this.isNewFlow = this.host.trackingController.connected;
        if (this.isNewFlow) {
            this.fifthStep.skip();
            this.optionalStep.ifPresent(new EventDispatcher(0));
            this.sixthStep.skip();
        }
        KeyValueStore storage = this.host.locationService.localStorage;
        AnalyticsClient client = Analytics.client;
        // A missing key means no earlier launch stored it; the key is written before the event is
        // tracked, so the event fires once per storage unless the storage is cleared.
        if (storage.getString("first_launch_storage_tag") == null) {
            storage.putString("first_launch_storage_tag", "false");
            Analytics.track("First launch", new EventDispatcher(15));
        }
        this.requiredPermissions = Arrays.asList(new PermissionType[]{PermissionType.PUSH_NOTIFICATIONS, PermissionType.APP_TRACKING_TRANSPARENCY});
        // The step keeps the reference the cardStore field holds at this moment; a later
        // assignment of the field in setupViews does not reach the step.
        this.creditCardStep = new CreditCardStep(this, this, this.cardStore);
        this.creditCardStep.chain = this.stepChain;
        // Inserting at stepCount places the card step right after eleventhStep and ahead of
        // twelfthStep; for example, with stepCount 11 the card step takes index 11, twelfthStep
        // moves to 12, and stepCount then becomes 12.
        steps.add(this.stepCount, this.creditCardStep);
        this.stepCount++;
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The chain is started here and stopped in onFinishInternal.
        this.stepChain.start();
        // Paired with the removal in onFinishInternal.
        this.host.userSession.addListener(this.lifecycleListener);
        SessionController session = this.host.locationService;
        ActivityObservable updates = session.updates;
        ControllerEventHandler updatesHandler = new ControllerEventHandler(this, 1);
        ErrorHandler errorHandler = Handlers.defaultError;
        CallbackObserver updatesObserver = new CallbackObserver(updatesHandler, errorHandler);
        // Updates go to handler mode 1 and filtered events go to mode 2; both report errors
        // through the shared default handler.
        updates.observe(updatesObserver);
        EventSubject events = session.events;
        EventPredicate predicate = new EventPredicate(20);
        ActivityObservable filtered = com.bumptech.glide.d_2.p(new ObservableFilter(events, predicate, 5));
        ControllerEventHandler eventsHandler = new ControllerEventHandler(this, 2);
        CallbackObserver eventsObserver = new CallbackObserver(eventsHandler, errorHandler);
        filtered.observe(eventsObserver);
        // Both observers are handed to the base class's subscriptions.
        Disposable[] observers = {updatesObserver, eventsObserver};
        this.subscriptions.add(observers);
    }

    // The start-up flow has no screen of its own: its session builds no view model.
    @Override
    public final session.MeasurementSession createController() {
        return new app.core3.FlowScreen(createActor(), 9);
    }

    @Override
    public final void onScreenEvent(ActionPayload screenEvent) {
        // Any screen event while firstStep is still active starts the chain again; once the chain
        // is past the first step, screen events do nothing here.
        if (this.firstStep.active) {
            this.stepChain.start();
        }
    }

    /**
     * Returns true only when profile checks are enabled, the state's PassengerProperties is
     * enabled, the profile has both names, and either card entry is not REQUIRED or a saved card
     * matches. For example, a named profile with visibility REQUIRED and no matching card gives
     * false.
     */
    public final boolean canProceed() {
        if (this.profileCheckEnabled) {
            FacebookState state = this.facebookState;
            // The profile comes from the repository two parents above the state.
            ProfileDetails profile = (ProfileDetails) ((ProfileSource) ((FacebookState) state.parent).parent).repository.state.profile;
            if (((PassengerProperties) state.getValue()).enabled && profile != null && profile.firstName != null && profile.lastName != null
                    && (((app.module.HandlerRegistryAdapter) ((app.network3.DelegateAdapter) this.userModel.delegate).delegate).cardSettings.get().visibility != VisibilityMode.REQUIRED || hasSavedCard())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once the user's profile holds both first and last names (the profile canProceed reads);
     * the user step (AuthStep mode 1) is done then.
     */
    public final boolean hasUser() {
        FacebookState state = this.facebookState;
        ProfileDetails profile = (ProfileDetails) ((ProfileSource) ((FacebookState) state.parent).parent).repository.state.profile;
        return profile != null && profile.firstName != null && profile.lastName != null;
    }

    /**
     * Reads the card settings address, then scans the cached cards for one whose details address
     * equals it; a null settings address or an empty cache gives false.
     */
    public final boolean hasSavedCard() {
        Address2 address2 = ((app.module.HandlerRegistryAdapter) ((app.network3.DelegateAdapter) this.userModel.delegate).delegate).cardSettings.get().address;
        HitSettingsHandler hitSettingsHandler = this.cardRegistry;
        if (address2 != null) {
            for (CardInfo cardInfo : (Collection<CardInfo>) ((RideRegistry) hitSettingsHandler.source).cache.entries.values()) {
                Address2 cardAddress = (Address2) ((CardDetails) ((network.settings.Ride) cardInfo.a).details).address;
                Address2 defaultAddress = Address2.DEFAULT;
                if (Objects.equals(cardAddress, address2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The event must be a PermissionRequestAction, and only the first PermissionActionType
     * constant triggers a request. The payload names the permission, and returnTarget is passed
     * for all three callback arguments. When the host gives no requester, the action is dropped.
     */
    @Override
    public final void onAction(ActionEvent uiAction) {
        ActionPayload action = (PermissionRequestAction) uiAction;
        if (((PermissionActionType) action.type).ordinal() == 0) {
            PermissionRequester requester = this.host.getPreferences();
            if (requester != null) {
                PermissionType permissionType = (PermissionType) action.payload;
                ReturnTarget returnTarget = this.returnTarget;
                requester.requestPermission(permissionType, returnTarget, returnTarget, returnTarget);
            }
        }
    }

    @Override
    public final RouteHandler getRouteHandler() {
        return this.navigator;
    }

    @Override
    public final TransitionType getLayoutDirection() {
        return TransitionType.DEFAULT_SYSTEM;
    }

    @Override
    public final void setupViews() {
        PaymentComponent component = this.host.components.payment;
        this.facebookState = component.facebookState();
        CoreComponent core = component.core;
        Router router = core.router();
        Checks.checkProvided(router);
        Clock scheduler = core.scheduler();
        Checks.checkProvided(scheduler);
        Navigator navigator = new Navigator(router, scheduler);
        ResultDispatcher resultDispatcher = core.resultDispatcher();
        Checks.checkProvided(resultDispatcher);
        navigator.resultDispatcher = resultDispatcher;
        this.navigator = navigator;
        this.cardsModel = component.cardsModel();
        this.cardRegistry = component.registryModule.hitSettingsHandler();
        this.cardStore = component.cardStoreProvider.get();
        this.userModel = component.sessionBridge();
        this.config = core.datePicker();
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        Controller controller = this.pendingDisposable;
        if (controller != null) {
            controller.cancel();
            // Cleared so that a second finish does not cancel it again.
            this.pendingDisposable = null;
        }
        this.host.userSession.listeners.remove(this.lifecycleListener);
        this.disposables.cancelAll();
        this.stepChain.stop();
    }
}
