package screens;

import android.os.Handler;
import android.os.Looper;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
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

    /** Makes a screen's view. */
    public interface ViewFactory {
        ScreenView create(BaseOrderScreen screen);
    }

    public BaseOrderScreen(ComponentHolder holder) {
        super(holder);
        services = holder.module instanceof AppServices ? (AppServices) holder.module : null;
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

    @Override
    public void setupViews() {
    }

    // A plain session without a view model of its own.
    @Override
    public MeasurementSession createController() {
        return new FlowScreen(createActor(), 9);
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
