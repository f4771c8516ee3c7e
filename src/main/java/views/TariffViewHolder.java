package views;

import app.action.ScreenContext;
import app.api.ZoneTariff;
import app.context.OrderContext;
import app.fare2.FareInfoBuilder;
import app.fare2.FareItem;
import app.fare2.HeaderItem;
import app.holder5.EntryGroup;
import app.message.Money;
import app.screen2.BaseScreen;
import app.ui.model.ServiceInfo2;
import app.ui.model.ServiceItems;
import app.ui.model.ServiceScreenCommand;
import fares.TariffBinding;
import style.Metrics;
import tariff.EstimationCost;
import texts.TariffStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * The tariff screen's view side (TariffPresenter's root presenter): its layout binding (a TariffBinding over
 * CustomerFaresActivity's views), icons, theme and texts, from the screen context it is made with (the order
 * context's). Kind 2 is the tariff screen. It shows the tariff's name and company (SHOW_SERVICE_INFO), the
 * estimated cost (SHOW_ESTIMATION_COST, formatted as the context formats prices; none clears it) and the fare
 * rows (SHOW_TARIFFS: for each tariff a section headed by its company, its rows filled by the list's binder); taps
 * on the rows go to the controller (buildEvents).
 */
public final class TariffViewHolder extends BaseScreen {
    public final ScreenContext context;
    public final int kind;
    public Metrics theme;

    public TariffViewHolder(ScreenContext context, int kind) {
        super(null, null, ((OrderContext.ScreenTexts) context).owner());
        this.context = context;
        this.kind = kind;
        this.theme = Metrics.from(orderContext.context);
        ensureModel();
    }

    public TariffStrings strings() {
        return (TariffStrings) orderContext.strings;
    }

    @Override
    public Object createController() {
        return new TariffBinding(this);
    }

    /**
     * The view's actions: a tap on a fare row (its section and index, the list's position clicks) goes out as the
     * event the list's item listener makes of it (listeners.IndexedListener 22: ITEM_SELECTED).
     */
    @Override
    public reactive.ActivityObservable buildEvents() {
        TariffBinding views = (TariffBinding) binding;
        return com.bumptech.glide.d_2.p(new operators.Transform(views.tariffList.positionClicks, views.itemListener, 3));
    }

    @Override
    public void handleEvent(action.ActionPayload event) {
        TariffBinding views = (TariffBinding) binding;
        if (event.type == ServiceScreenCommand.SHOW_SERVICE_INFO) {
            ZoneTariff tariff = ((ServiceInfo2) event.data).tariff;
            views.serviceName.setText(tariff.customName);
            views.companyName.setText(tariff.W0);
        } else if (event.type == ServiceScreenCommand.SHOW_TARIFFS) {
            // Each tariff's section: its company's name over its fare rows, priced in its currency.
            List sections = new ArrayList();
            for (Object each : (List) event.data) {
                ServiceItems tariff = (ServiceItems) each;
                List rows = new ArrayList();
                for (Object row : tariff.items) {
                    rows.add(new FareItem((FareInfoBuilder) row, tariff.service.X0));
                }
                sections.add(new EntryGroup(new HeaderItem(tariff.service.W0, tariff.service.id), rows));
            }
            views.tariffList.setSections(sections);
        } else if (event.type == ServiceScreenCommand.SHOW_ESTIMATION_COST) {
            EstimationCost cost = (EstimationCost) event.data;
            views.cost.setText(cost == null ? null : context.priceFormatter().format(new Money(cost.value, cost.currency)));
        }
    }
}
