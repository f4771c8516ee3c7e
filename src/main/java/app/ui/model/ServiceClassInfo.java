package app.ui.model;

import java.util.List;
import java.util.Map;

import app.serviceclass.ServiceClass;

/**
 * The service classes the order screen lists: groups holds (class, rule) pairs in order, details
 * the details of each class, selected the chosen class; details are shown only when showDetails is set.
 * extras holds each class's promo, by class.
 */
public final class ServiceClassInfo {
    public final List<?> groups;
    public final Map<?, ?> details;
    public final ServiceClass selected;
    public final boolean showDetails;
    public final Map<?, ?> extras;

    public ServiceClassInfo(List<?> groups, Map<?, ?> details, ServiceClass selected, boolean showDetails, Map<?, ?> extras) {
        this.groups = groups;
        this.details = details;
        this.selected = selected;
        this.showDetails = showDetails;
        this.extras = extras;
    }
}
