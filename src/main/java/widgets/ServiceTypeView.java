package widgets;

import app.binding.Property;

/** The service type row of the tariff screen: icon holds the service type's picture. */
public final class ServiceTypeView {
    public final Property icon = new Property();
}
