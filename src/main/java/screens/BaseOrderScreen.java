package screens;

import android.os.Handler;
import android.os.Looper;
import app.controller.ActivityBaseController;
import app.event.Event;
import app.phone.metadata.MainScreenComponent;
import app.tasks.ComponentHolder;
import app.transition.ScreenView;
import app.transition.TransitionType;
import hooks.LifecycleHooks;
import java.util.function.BiFunction;
import logging.Logger;
import reactive.Clock;
import schedulers.ExecutorClock;
import services.AppServices;
import session.MeasurementSession;
import settings.SettingType;
import subscriptions.CompositeSubscription;

/**
 * The main map screen's controller base: the subclass subscribes in onAttach and releases in
 * onDetach, hears the view's events in onViewEvent and talks to the view with send. Its
 * subscriptions go to disposables, which are disposed when the screen finishes.
 */
public abstract class BaseOrderScreen extends ActivityBaseController {
    private static Clock mainThread;

    // The app-wide services, from the holder this screen was made with.
    public final AppServices services;
    public final CompositeSubscription disposables = new CompositeSubscription();
    public final LifecycleHooks lifecycleHooks = new LifecycleHooks();
    public final Logger logger = log;
    // Wraps a view action (type, data) into the event onViewEvent handles; set by the subclass.
    public BiFunction viewBinder;
    // Makes the screen's view; set before createView runs.
    public ViewFactory viewFactory;
    // Why the screen is closing; read by getTransitionType.
    public CloseReason closeReason;

    // The main screen's state that its handlers (DeliveryEventHandler, ButtonStateCombiner,
    // CardListMapper, RouteFilterFunction) read and write.
    // The two vertical buttons: their types (first, second), states (third, fourth) and whether a
    // ride vertical was seen (fifth).
    public final app.state.ValueHolder verticalButtons = new app.state.ValueHolder();
    {
        // Until a company list fills them (DeliveryEventHandler 8), both buttons are empty.
        verticalButtons.third = new app.buttons.ButtonState(0);
        verticalButtons.fourth = new app.buttons.ButtonState(0);
    }
    // The vertical types whose button show was already tracked.
    public final java.util.HashSet shownVerticalTypes = new java.util.HashSet();
    // The services the buttons offer (RIDE ...), as last built from verticalButtons.
    public java.util.ArrayList buttonItems;
    public boolean hasFirstVertical;
    public boolean hasSecondVertical;
    public boolean buttonsEnabled;
    // Whether the location request was already published.
    public boolean isMapReady;
    public app.api.DeliveryInfo deliveryInfo;
    public app.payment2.PaymentState activePayment;
    public app.message.Location2 deliveryLocation;
    public app.message.Location2 selectedAddress;
    public java.util.List places;
    // The polling task started after a pre-order time was picked; null while none runs.
    public app.profile.DismissableController pendingTask;
    public final subjects.ValueSubject loadingSubject = subjects.ValueSubject.createDefault(Boolean.FALSE);
    public final v60.b_2 reloadSubject = v60.b_2.I(Boolean.FALSE);
    public final app.navigation.BackStack backStack = new app.navigation.BackStack();
    public app.flow.StateMachine stateMachine;
    // Collaborators set when the screen is injected.
    public app.labels.NewLabelCounter newLabelCounter;
    public app.dispatch9.TransitionHost transitions;
    public app.delivery.DeliveryPanel deliveryPanel;
    public app.delivery.DeliveryStateStore deliveryState;

    /** Asks for the screen's data again: the polling started on reloadSubject runs once more. */
    public void reload() {
        reloadSubject.onNext(Boolean.TRUE);
    }

    /** Makes a screen's view. */
    public interface ViewFactory {
        ScreenView create(BaseOrderScreen screen);
    }

    public BaseOrderScreen(ComponentHolder holder) {
        super(holder);
        services = holder.module instanceof AppServices ? (AppServices) holder.module : holder.services;
        // The screen's commands go to its view session (PlacesScreenPresenter.handle) as they are.
        argumentFactory = (type, value) -> new app.ui.model.AnimatorListener((Enum) type, value);
    }

    /** The order context of the screen's processor (null when there is none). */
    public final app.context.OrderContext getOrderContext() {
        return orderContext;
    }

    /** The main-thread scheduler. */
    public static synchronized Clock mainScheduler() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = new ExecutorClock(handler::post, 0);
        }
        return mainThread;
    }

    /** Sends the view a command with its value. */
    public final void send(Enum command, Object value) {
        emitIntentWithData(command, value);
    }

    /** Same as send; the handler classes call it by this name. */
    public final void publish(Enum command, Object value) {
        emitIntentWithData(command, value);
    }

    /** Sends the view a command without a value. */
    public final void publishEvent(Enum command) {
        emitIntent(command);
    }

    /** Leaves the screen. */
    public final void close() {
        finish2();
    }

    /** Fills the subclass's fields from the main screen's component. */
    public void inject(MainScreenComponent component) {
    }

    /** Starts the screen's subscriptions; subclasses call this first. */
    public void onAttach() {
    }

    /** Releases the screen's subscriptions; subclasses call this last. */
    public void onDetach() {
        disposables.dispose();
    }

    /** One event of the screen's view. */
    public void onViewEvent(Event event) {
    }

    /** The view's actions (its clicks, as PlacesScreenPresenter binds them) reach onViewEvent as the screen's events. */
    @Override
    public void handleAction(action.ActionPayload action) {
        onViewEvent((Event) viewBinder.apply(action.type, action.value));
    }

    /** A setting changed while the screen is shown. */
    public void onSettingChanged(SettingType setting) {
    }

    /** Makes the screen's view. */
    public abstract ScreenView createView();

    /** The transition the screen leaves with. */
    public TransitionType getTransitionType() {
        return layoutDirection;
    }

    @Override
    public TransitionType getLayoutDirection() {
        return getTransitionType();
    }

    // The main screen's component is made from the processor's app component, as the order screens' is.
    @Override
    public void setupViews() {
        inject(new MainScreenComponent(host.appComponent));
    }

    // The main screen's view model: it shows the commands on the activity's views and sends their clicks.
    @Override
    public MeasurementSession createController() {
        return new app.places.PlacesScreenPresenter(createActor());
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        onAttach();
    }

    @Override
    public void onFinishInternal() {
        super.onFinishInternal();
        onDetach();
    }
}
