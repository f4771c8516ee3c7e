/*
 * Picks, for each tariff group, the cheapest rate among those filed under the requested account
 * types, then reduces the results to the cheapest per vehicle type. selectBestRate does the work
 * for one group and builds the result from the chosen rate and its route. selectAllRates repeats
 * it for every group. byVehicleType builds on selectAllRates.
 */
package app.pricing;

import app.api.AccountType;
import api.PriceType;
import app.api.Rate;
import app.function.LongExtractor;
import app.message.Money;
import app.message.Route;
import app.text.TariffGroup;
import app.util3.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Looks up the best rate per tariff source for a set of account types.
public final class RateTable {

    /**
     * Routes looked up by a rate's amountIndex.
     */
    public final List locations;
    // the structure is as follows:
    // TariffGroup -> AccountType -> rates
    public final Map<TariffGroup, Map<AccountType, List<Rate>>> ratesByProvider;

    public RateTable(Map<TariffGroup, Map<AccountType, List<Rate>>> all, List locations) {
        this.locations = locations;
        this.ratesByProvider = all;
    }

    /**
     * Returns null for an empty set of account types, an unknown group, or a group with no rates
     * under those types.
     */
    public final BestRate selectBestRate(TariffGroup tariffSource, Collection<AccountType> accountTypes) {

        if (CollectionUtils.isEmpty(accountTypes)) {
            return null;
        }

        Map<AccountType, List<Rate>> transportations = ratesByProvider.get(tariffSource);

        if (transportations != null) {
            // A set is used, so a rate filed under several account types is pooled once if it is
            // equal to itself across lists; the pool size decides hasAlternatives.
            Set<Rate> rates = new HashSet<>();

            for (AccountType accountType : accountTypes) {
                List<Rate> subset = transportations.get(accountType);

                if (subset == null)
                    subset = Collections.EMPTY_LIST;

                rates.addAll(subset);
            }

            // The best rate is the one with the smallest long key from LongExtractor(4).
            Rate bestRate = rates.stream()
                    .min(Comparator.comparingLong(new LongExtractor(4))).orElse(null);

            if (bestRate != null) {
                boolean hasAlternatives = rates.size() > 1;

                PriceType handlingType = bestRate.priceType;

                if (handlingType == PriceType.MINIMUM) {
                    handlingType = PriceType.MINIMUM;
                }


                else if (handlingType == PriceType.FIXED_ESTIMATED && hasAlternatives) {
                    handlingType = PriceType.ESTIMATED;
                }

                Route apptarget;


                // A negative index means the rate has no route.
                if (bestRate.amountIndex.intValue() < 0) {
                    apptarget = null;
                }
                else {
                    apptarget = (Route) locations.get(bestRate.amountIndex);
                }

                // The multiplier is flagged only above 1.0; for example, 1.5 is shown and 1.0 is
                // not.
                boolean showMultiplier = bestRate.multiplier > 1.d;

                // When a display price exists, it is shown and the base price goes out as the
                // second price; otherwise the base price is shown and the second is null.
                Money showPrice = bestRate.displayPrice;
                Money trailPrice;
                if (showPrice != null) {
                    trailPrice = bestRate.price;
                }
                else {
                    trailPrice = null;
                    showPrice = bestRate.price;
                }

                return new BestRate(
                        apptarget,
                        handlingType,
                        showPrice,
                        trailPrice,
                        bestRate.description,
                        bestRate.details,

                        showMultiplier,

                        hasAlternatives
                );
            }
        }

        return null;
    }

    /**
     * Groups with no best rate are left out of the map.
     */
    public final HashMap<TariffGroup, BestRate> selectAllRates(Set<AccountType> accountTypes) {
        HashMap<TariffGroup, BestRate> bestrates = new HashMap<>();

        for (TariffGroup tariffSource : ratesByProvider.keySet()) {
            BestRate bestRate = selectBestRate(tariffSource, accountTypes);
            if (bestRate != null) {
                bestrates.put(tariffSource, bestRate);
            }
        }

        return bestrates;
    }

    /**
     * The best rates for the account types (selectAllRates) by the vehicle type of their group, as the order's tariff
     * selection names it (vehicle.VehicleSelection): each one's shown price and how it is quoted (an estimated price is
     * approximate, a fixed estimate fixed, a minimum a "from" price). Of groups sharing a vehicle type the cheapest is kept.
     */
    public final HashMap<app.api.VehicleType, RateOption> byVehicleType(Set<AccountType> accountTypes) {
        HashMap<app.api.VehicleType, RateOption> options = new HashMap<>();
        selectAllRates(accountTypes).forEach((group, rate) -> {
            RateOption kept = options.get(group.vehicleType);
            // Rates without a price are skipped, and a strictly lower amount replaces the kept
            // option. For example, groups priced 500 and 300 for one vehicle type keep 300; on
            // equal amounts the first one seen stays.
            if (rate.price != null && (kept == null || rate.price.amount < kept.price.amount)) {
                // Any price type other than MINIMUM or FIXED_ESTIMATED, including ESTIMATED, maps
                // to APPROXIMATE.
                options.put(group.vehicleType, new RateOption(rate.priceType == PriceType.MINIMUM ? protocol.Service.MINIMUM
                        : rate.priceType == PriceType.FIXED_ESTIMATED ? protocol.Service.FIXED : protocol.Service.APPROXIMATE, rate.price));
            }
        });
        return options;
    }

}
