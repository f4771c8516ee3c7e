package app.order.model;

import java.util.List;
import java.util.Map;

/**
 * What the order screen shows of the service classes: the classes with their tariffs, the surge
 * and the pickup time of each class, the selected one, whether the list is compact, and the
 * tariff zone.
 */
public final class ServiceClassesModel {
    public final List serviceClasses;
    public final Map surgeByClass;
    public final Map etaByClass;
    public final Object selectedClass;
    public final boolean compact;
    public final Object zone;

    public ServiceClassesModel(List serviceClasses, Map surgeByClass, Map etaByClass, Object selectedClass, boolean compact, Object zone) {
        this.serviceClasses = serviceClasses;
        this.surgeByClass = surgeByClass;
        this.etaByClass = etaByClass;
        this.selectedClass = selectedClass;
        this.compact = compact;
        this.zone = zone;
    }
}
