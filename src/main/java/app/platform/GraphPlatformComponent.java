package app.platform;

import app.component.ServiceComponent;
import app.context.OrderContext;
import app.menu.DrawerMenuRepository;
import app.menu.MenuRepository;
import app.sync.PreferenceStore;
import reactive.Clock;

/**
 * The platform component as the app graph builds it: the preference store, the scheduler and the
 * order context come from the service component; the menu's item source is made once here.
 */
public final class GraphPlatformComponent implements PlatformComponent {
    private final ServiceComponent services;
    private final MenuRepository menuRepository = new DrawerMenuRepository();

    public GraphPlatformComponent(ServiceComponent services) {
        this.services = services;
    }

    @Override
    public PreferenceStore preferenceStore() {
        return services.getPreferenceManager();
    }

    @Override
    public Clock scheduler() {
        return services.getTaskExecutor();
    }

    @Override
    public MenuRepository menuRepository() {
        return menuRepository;
    }

    /** The order context that the menu's analytics report to. */
    public OrderContext orderContext() {
        return services.getErrorHandler();
    }
}
