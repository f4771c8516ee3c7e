package app.di;
import app.inject.Provider;


import app.config.FacebookState;
import app.dispatch9.TransitionHost;
import app.inject.AppComponent;

/**
 * What the side menu's presenter is filled from: the app graph, the menu texts, the parent
 * screen's route, the menu info store and the activity's transitions.
 */
public final class MenuComponent2 {
    public final AppComponent appComponent;
    public final Provider<?> menuStringsProvider;
    public final ParentComponent parentComponent;
    public final ActivityComponent activityComponent;
    private final FacebookState menuInfoStore;

    public MenuComponent2(AppComponent appComponent, Provider<?> menuStringsProvider, ParentComponent parentComponent,
                          ActivityComponent activityComponent, FacebookState menuInfoStore) {
        this.appComponent = appComponent;
        this.menuStringsProvider = menuStringsProvider;
        this.parentComponent = parentComponent;
        this.activityComponent = activityComponent;
        this.menuInfoStore = menuInfoStore;
    }

    public FacebookState menuInfoStore() {
        return menuInfoStore;
    }

    /** The screen the menu belongs to: it provides the route the menu opens screens on. */
    public static final class ParentComponent {
        public final Provider<?> routeProvider;

        public ParentComponent(Provider<?> routeProvider) {
            this.routeProvider = routeProvider;
        }
    }

    /** The activity the menu is shown in. */
    public interface ActivityComponent {
        TransitionHost transitionHost();
    }
}
