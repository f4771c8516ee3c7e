/*
 * Controller for simple screens that show data and close on an exit event, with kind choosing the
 * screen. setupViews and createController run while the base constructor is still running. So each
 * constructor first stores its kind in the static building field through building(), and those two
 * methods switch on that field, while the other methods switch on the final kind. For kinds other
 * than 0, setupViews stores the built FlowScreen in state2 and createController returns it. For
 * kind 0, createController builds the screen itself, and the status constructors later put the
 * card data in state2.
 */
package app.screens;

import app.api.Provider;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.component.ServiceComponent;
import app.config.ConfigurableController;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import icons.IconProvider;
import app.intents.CloseEvent;
import app.intents.CloseKind;
import app.ui.model.ExitEvent;
import app.intents.ExitKind;
import app.intents.StopEvent;
import app.intents.StopKind;
import app.message.StatusType;
import app.context.OrderContext;
import app.phone.StatusCommand;
import app.routeoverlay.MapSettings;
import app.service.SingleReceiver;
import app.tasks.ComponentHolder;
import session.ExtendedSession;
import session.MeasurementSession;

/**
 * One controller serves three screens by kind: 0 shows a status card, 1 the image viewer, and any
 * other value the back-arrow screen. kind also fixes which event type onEvent casts to.
 */
public final class ScreenState extends ActivityBaseController {
    // Selects which of the merged screens this instance shows
    public final int kind;
    /**
     * Declared without an initializer, so a value that setupViews assigns during the base
     * constructor is not reset when that constructor returns.
     */
    public Object state2;

    /** The kind being built: setupViews and createController run inside Controller's constructor, before kind is set. */
    private static int building;

    /**
     * Runs as the super call's argument, so building is set before the base constructor starts; it
     * returns the holder unchanged.
     */
    private static ComponentHolder building(ComponentHolder holder, int kind) {
        building = kind;
        return holder;
    }

    public ScreenState(ComponentHolder holder, int kind) {
        super(building(holder, kind));
        this.kind = kind;
    }

    @Override
    public void subscribeToEvents() {
        switch (kind) {
            case 0: {
                super.subscribeToEvents();
                StatusCardData status = (StatusCardData) state2;
                // Kind 0 sends its status card once the base subscriptions are in place.
                emitIntentWithData(StatusCommand.SHOW_STATUS, status);
                break;
            }
            default: {
                super.subscribeToEvents();
                break;
            }
        }
    }

    @Override
    public final void onEvent(ActionEvent event) {
        // Each kind casts the event to its own type, so an event of another kind's type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                if (((ExitEvent) event).kind == ExitKind.EXIT) {
                    finish2();
                }
                break;
            }
            case 1: {
                if (((CloseEvent) event).kind == CloseKind.EXIT) {
                    finish2();
                }
                break;
            }
            default: {
                if (((StopEvent) event).kind == StopKind.EXIT) {
                    finish2();
                }
                break;
            }
        }
    }

    @Override
    public final MeasurementSession createController() {
        switch (building) {
            case 0: {
                FlowScreen session = new FlowScreen(createActor(), 21);
                ((MapSettings) session.viewModel).mapStyle.setText(session.config.get().toStyle());
                return session;
            }
            case 1: {
                // Returns the screen that setupViews stored, so setupViews must have run first.
                return (FlowScreen) state2;
            }
            default: {
                return (FlowScreen) state2;
            }
        }
    }

    @Override
    public final void setupViews() {
        switch (building) {
            case 0: {
                // Kind 0 only calls getClass, which throws NullPointerException if moduleConfig is
                // null.
                host.appComponent.orderStateStore.moduleConfig.getClass();
                break;
            }
            case 1: {
                OrderRecord orders = host.appComponent.orderStateStore.moduleConfig.getOrderRepository();
                ob.a_2.g(orders);
                FlowScreen screen = new FlowScreen(orders, 5);
                ConfigurableController controller = (ConfigurableController) screen.viewModel;
                // The navigator gets the CROSS label and the close text.
                controller.navigator.set(screen.labels.get("CROSS"));
                controller.navigator.attach(screen.config.get().closeText());
                state2 = screen;
                break;
            }
            default: {
                // ob.a_2.g receives each of the three dependencies before the screen is built from
                // all of them.
                ServiceComponent component = host.appComponent.orderStateStore.moduleConfig;
                OrderContext orderContext = component.getErrorHandler();
                ob.a_2.g(orderContext);
                reactive.Clock scheduler = component.getTaskExecutor();
                ob.a_2.g(scheduler);
                IconProvider icons = component.getNetworkClient();
                ob.a_2.g(icons);
                FlowScreen session = new FlowScreen(orderContext, scheduler, icons, 8);
                ExtendedSession extended = (SingleReceiver) session.viewModel;
                extended.navigator.set(icons.get("ARROW_LEFT"));
                extended.navigator.attach(session.config.get().backText());
                state2 = session;
                break;
            }
        }
    }

    public ScreenState(ComponentHolder holder, Provider statusData, StatusType statusType, String s) {
        super(building(holder, 0));
        kind = 0;
        // argumentFactory is assigned only after the base constructor returns, so setupViews
        // cannot see it.
        argumentFactory = new EventFactory(14);
        state2 = new StatusCardData(statusData, statusType, s);
    }

    /** The top-up's status card (PaymentFlowSupplier kind 8): the provider and the amount topped up. */
    public ScreenState(ComponentHolder holder, Provider statusData, app.message.Money amount, String s) {
        super(building(holder, 0));
        kind = 0;
        argumentFactory = new EventFactory(14);
        state2 = new StatusCardData(statusData, amount, s);
    }

}
