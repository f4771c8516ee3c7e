package content;

import app.api.TariffEstimate;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The server's answer to the order stream's drivers search (SearchDriversRequest 917, as TripSyncer reads
 * it): for each tariff that serves the order's route, its price (field 2, repeated TariffEstimate). It is the
 * quote (pricing.Quote) that the order's create step takes with the order's details (SwitchAdapter 5). Id 3480
 * and the field were chosen by this build.
 */
public final class ContentItem implements ProtocolMessage, pricing.Quote {
    public ArrayList estimates;

    /**
     * These prices as the rate table the tariff screen reads (its estimation: RateTable.selectBestRate): each
     * priced tariff of the given ones (ZoneTariffs, by id) under its group (its category and vehicle type), its
     * estimated cost under each account type it takes. Empty when no given tariff is priced.
     */
    public java.util.Optional<app.pricing.RateTable> rateTable(java.util.List tariffs) {
        java.util.Map<app.text.TariffGroup, java.util.Map<app.api.AccountType, java.util.List<app.api.Rate>>> rates = new java.util.HashMap<>();
        for (Object each : estimates == null ? java.util.List.of() : estimates) {
            TariffEstimate estimate = (TariffEstimate) each;
            for (Object candidate : tariffs) {
                app.api.Tariff tariff = (app.api.Tariff) candidate;
                if (!tariff.id.equals(estimate.tariffId) || estimate.estimation == null || tariff.accountTypes == null) {
                    continue;
                }
                app.api.Rate rate = new app.api.Rate();
                rate.priceType = api.PriceType.ESTIMATED;
                rate.price = estimate.estimation.cost;
                java.util.Map<app.api.AccountType, java.util.List<app.api.Rate>> byAccount = rates.computeIfAbsent(
                        new app.text.TariffGroup(tariff.category, tariff.vehicleType), group -> new java.util.HashMap<>());
                for (Object accountType : tariff.accountTypes) {
                    byAccount.computeIfAbsent((app.api.AccountType) accountType, type -> new java.util.ArrayList<>()).add(rate);
                }
            }
        }
        return rates.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(new app.pricing.RateTable(rates, new ArrayList()));
    }

    @Override
    public int getId() {
        return 3480;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ContentItem{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("estimates=" + estimates + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        if (estimates == null) {
            estimates = new ArrayList();
        }
        estimates.add((TariffEstimate) reader.readMessage(registry));
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ContentItem.class)) {
            throw new RuntimeException(ContentItem.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3480);
        if (estimates != null) {
            for (Object estimate : estimates) {
                out.writeGroup(2, protect, protect ? TariffEstimate.class : null, estimate);
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
