package analytics.dispatch;

import platform.ServiceContext;

/**
 * A unit of analytics work made with the service registry; execute does it. The shared service
 * context (application context and app info) is handed in by whoever runs the component.
 */
public abstract class ServiceComponent {
    public final ServiceRegistry registry;
    public ServiceContext serviceContext;

    public ServiceComponent(ServiceRegistry registry) {
        this.registry = registry;
    }

    public abstract void execute();

    public final ServiceContext getServiceContext() {
        return serviceContext;
    }
}
