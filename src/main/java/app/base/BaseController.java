package app.base;

import java.util.function.Consumer;

import app.action.ActionEvent;
import app.controller.ActivityBaseController;
import app.core3.FlowScreen;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.graph.AppComponentGraph;
import app.model.value.ConfigValue;
import app.processor.Processor;
import app.reactive.DisposableBag;
import core.Settings;
import app.tasks.ComponentHolder;
import session.MeasurementSession;

/**
 * A menu-like screen controller: the subclass fills its fields in injectDependencies when the
 * screen is entered, draws in onEnter, answers the view's actions in onAction and shows a menu
 * config. Its own subscriptions are released when it finishes.
 */
public abstract class BaseController extends ActivityBaseController {
    public final DisposableBag subscriptions = new DisposableBag(1);
    // The screen's settings store, set by injectDependencies.
    public Settings state;
    // The app's graphs, reached from the processor; set before injectDependencies.
    public AppAccess app;
    // The last config handed to the view.
    public ConfigValue shownConfig;
    public boolean injected;

    public BaseController(ComponentHolder holder) {
        super(holder);
    }

    /** Fills the subclass's fields from the component graph. */
    public abstract void injectDependencies();

    /** The screen is shown; injects once. Subclasses call this first. */
    public void onEnter() {
        if (!injected) {
            injected = true;
            app = new AppAccess(host);
            injectDependencies();
        }
    }

    /** One action of the screen's view. */
    public void onAction(ActionEvent action) {
    }

    /** Hands the menu config to the bound view (when it takes values, or is a list page), now or once one is bound. */
    public final void showConfig(ConfigValue config) {
        shownConfig = config;
        withController(view -> {
            if (view instanceof Consumer) {
                ((Consumer) view).accept(config);
            }
            new app.listpage.ListPageAction(view, 0).accept(config);
        });
    }

    // Injection waits for onEnter: the subclass's fields are not set while the base constructor runs.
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
        onEnter();
    }

    @Override
    public void onFinishInternal() {
        super.onFinishInternal();
        subscriptions.dispose();
    }

    /** The processor's app component, as the screens read it: app.component.graph / appComponent. */
    public static final class AppAccess {
        public final Components component;

        public AppAccess(Processor processor) {
            this.component = new Components(processor.appComponent);
        }
    }

    public static final class Components {
        public final AppComponentGraph graph;
        public final AppComponent2 appComponent;

        public Components(AppComponent component) {
            this.graph = component.orderRepository;
            this.appComponent = component.tripRepository;
        }
    }
}
