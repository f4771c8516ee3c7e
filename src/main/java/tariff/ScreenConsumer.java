/*
 * Delivers tariff-screen results to the presenter: type 0 shows a service image, and any other
 * type turns an optional rate table into an estimated cost.
 */
package tariff;

import java.util.Collection;
import java.util.Optional;

import functions.Consumer;

import images.ServiceImage;

import app.ui.model.ServiceScreenCommand;
import app.ui.model.ServiceSelection;

import app.pricing.BestRate;
import app.pricing.RateTable;

import app.text.TariffGroup;

public final class ScreenConsumer implements Consumer {

    public final int type;
    public final TariffPresenter presenter;

    public ScreenConsumer(TariffPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) {

        switch (type) {
            case 0:
                ServiceImage image = (ServiceImage) t;
                presenter.emitIntentWithData(ServiceScreenCommand.SHOW_SERVICE_IMAGE, image);
                break;

            default:
                final Optional optional = (Optional) t;
                EstimationCost serviceSelection = null;
                // An empty optional gives a null table, and with estimation disabled a present
                // table is ignored too.
                final RateTable rateTable = (RateTable) optional.orElse(null);
                final TariffPresenter p = presenter;
                final boolean enabled = p.estimateEnabled;

                if (rateTable != null && enabled) {
                    final TariffGroup tariffInput = p.tariffInput;
                    final Collection collection = p.paymentMethods;
                    // The best rate is chosen for the presenter's tariff input and its collected
                    // payment methods, and a null result leaves the cost null.
                    final BestRate rate = rateTable.selectBestRate(tariffInput, collection);
                    if (rate != null) {
                        serviceSelection = new EstimationCost(rate.value, rate.currency, rate.details);
                    }
                }

                final ServiceScreenCommand command = ServiceScreenCommand.SHOW_ESTIMATION_COST;
                // Emitted in every case, so a missing table, disabled estimation or no matching
                // rate each send a null payload.
                p.emitIntentWithData(command, serviceSelection);
                break;
        }
    }
}
