package app.delivery;

import app.api.ErrorDetails;
import app.api.OrderDetails;
import app.buttons.ButtonState;
import app.format.DisplayFormat;
import app.functions.TriFunction;
import app.route.RouteQuery;
import app.tasks.TaskDispatcher;
import delivery.DeliveryConfig;
import java.util.ArrayList;
import java.util.Optional;
import model.CustomerDetails;
import reactive.Single;
import sources.DeliverySource;

/**
 * The main screen's delivery state store (its presenter's deliveryState, and the requester of its vertical
 * buttons): a delivery opened from a button or a link resolves into the partner page to open, a
 * delivery.DeliveryRequest that TaskDispatcher kind 5 builds from the screen's delivery config (where the
 * customer data goes and how), the point the delivery is for, the paying customer and the text it was opened
 * with (the button's title or the link's code).
 */
public final class DeliveryStore implements DeliveryStateStore, DeliverySource, TriFunction {
    public final DeliveryConfig config;
    /** The companies serving at the buttons' point: a button's company gives the page it opens (its addonUrl). */
    public data.RegionServiceTariffs companies;

    public DeliveryStore(DeliveryConfig config) {
        this.config = config;
    }

    @Override
    public Object resolve(RouteQuery query, ErrorDetails billing, DisplayFormat device) {
        OrderDetails order = new OrderDetails();
        if (query.location != null) {
            order.waypoints = new ArrayList();
            order.waypoints.add(query.location);
        }
        CustomerDetails customer = billing == null ? null : new CustomerDetails(null, billing.name, billing.email, billing.phone);
        TaskDispatcher request = new TaskDispatcher(this, pageOf(query.filter), order, null);
        return Single.create(emitter -> emitter.onSuccess(request.apply(Optional.ofNullable(customer), query.query)));
    }

    /**
     * The config of the company's page: the company's addonUrl, which gets the customer data as its query
     * parameter unless the config says how; the screen's config for a company without a page (or a link's code).
     */
    private DeliveryConfig pageOf(Object companyId) {
        app.api.CompanyServiceInfo company = companies == null || companyId == null ? null : companies.company(companyId);
        if (company == null || company.addonUrl == null) {
            return config;
        }
        DeliveryConfig page = new DeliveryConfig(config.kind);
        page.method = config.method != null ? config.method : delivery.DeliveryMethod.QUERY;
        page.url = company.addonUrl;
        page.entityId = config.entityId;
        page.external = config.external;
        return page;
    }

    /** A vertical button's request (ValueHolder.combine): the button's point, title and company as the query. */
    @Override
    public Object combineThree(Object button, Object billing, Object device) {
        ButtonState state = (ButtonState) button;
        RouteQuery query = new RouteQuery(0);
        query.update(state.location, state.text, state.companyId);
        return resolve(query, (ErrorDetails) billing, (DisplayFormat) device);
    }
}
