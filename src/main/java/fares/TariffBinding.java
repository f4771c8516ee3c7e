package fares;

import app.toolbar.ToolbarView;
import app.view.ValueView;
import lists.SelectableList;
import widgets.ServiceTypeView;

/**
 * The views of the tariff screen: toolbar, the service type, the header, payment and cost labels,
 * the list of tariff notes and the list of tariffs to choose from.
 */
public final class TariffBinding {
    /** A list whose rows report taps to the listener. */
    public interface InfoList {
        void setListener(Object listener);
    }

    public final ToolbarView toolbar;
    public final ServiceTypeView serviceType;
    public final ValueView headerLabel;
    public final ValueView paymentLabel;
    public final ValueView costLabel;
    public final InfoList infoList;
    public final SelectableList tariffList;

    public TariffBinding(ToolbarView toolbar, ServiceTypeView serviceType, ValueView headerLabel,
            ValueView paymentLabel, ValueView costLabel, InfoList infoList, SelectableList tariffList) {
        this.toolbar = toolbar;
        this.serviceType = serviceType;
        this.headerLabel = headerLabel;
        this.paymentLabel = paymentLabel;
        this.costLabel = costLabel;
        this.infoList = infoList;
        this.tariffList = tariffList;
    }
}
