package app.ui.model;

import java.util.Collection;

/** The payment gateways to choose from, and whether an "add" action follows them. */
public final class GatewaySelection {
    public final Collection<?> gateways;
    public final boolean showAddAction;

    public GatewaySelection(Collection<?> gateways, boolean showAddAction) {
        this.gateways = gateways;
        this.showAddAction = showAddAction;
    }
}
