package app.order.tasks;

import java.util.List;
import java.util.function.Supplier;

import app.navigation.OrderNavigator;

/**
 * Gives the child that the order navigator opens for the service class info screen (kind 1): the
 * info itself, that is this action with the class, its services, the classes' state stream, the
 * tariff zone and the pickup point.
 */
public final class ServiceClassInfoAction implements Supplier<Object> {
    public final OrderNavigator navigator;
    public final Object serviceClass;
    public final List services;
    public final Object serviceClassesState;
    public final Object zone;
    public final Object pickupPoint;
    public final int kind;

    public ServiceClassInfoAction(OrderNavigator navigator, Object serviceClass, List services, Object serviceClassesState,
            Object zone, Object pickupPoint, int kind) {
        this.navigator = navigator;
        this.serviceClass = serviceClass;
        this.services = services;
        this.serviceClassesState = serviceClassesState;
        this.zone = zone;
        this.pickupPoint = pickupPoint;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
