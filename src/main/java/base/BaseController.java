package base;

import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.processor.Processor;
import app.tasks.ComponentHolder;
import app.transition.ScreenView;
import app.action.ActionEvent;
import events.EventBus;
import session.MeasurementSession;

/**
 * A screen controller that builds its own view over an event bus: the subclass injects its fields,
 * subscribes in onAttach, hears the view's events in onEvent and talks back to the view with
 * sendCommand and sendSignal. Its own subscriptions are released when it finishes.
 */
public abstract class BaseController extends ActivityBaseController {
    // The view publishes its events here; made on first use, as the base constructor may need it.
    public EventBus eventBus;
    public Processor processor;
    public boolean injected;

    public BaseController(ComponentHolder holder) {
        super(holder);
        this.processor = host;
    }

    /** Fills the subclass's fields from its component. */
    public abstract void inject();

    /** Makes the screen's view. */
    public abstract ScreenView createView();

    /** Starts the screen's subscriptions; subclasses call this first. */
    public void onAttach() {
        if (!injected) {
            injected = true;
            inject();
        }
        java.util.function.Consumer<Object> onNext = event -> {
            if (event instanceof ActionEvent) {
                onEvent((ActionEvent) event);
            }
        };
        subscriptions.add(getEventBus().events().subscribe(onNext));
    }

    /** One event of the screen's view. */
    public void onEvent(ActionEvent event) {
    }

    public final EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }

    /** Sends the view a command with its value. */
    public final void sendCommand(Enum command, Object value) {
        emitIntentWithData(command, value);
    }

    /** Sends the view a command without a value. */
    public final void sendSignal(Enum command) {
        emitIntent(command);
    }

    /** Leaves the screen. */
    public final void close() {
        finish2();
    }

    // Injection waits for onAttach: the subclass's fields are not set while the base constructor runs.
    @Override
    public void setupViews() {
    }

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
        subscriptions.dispose();
    }
}
