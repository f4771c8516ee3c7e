/*
 * Holds the fare rows of one zone tariff as a flat list in which an expanded row is followed by
 * its children. buildFareInfos makes the top-level rows, or the nested rows of a period fare.
 * expandSection inserts a row's children right after it and records their count, and
 * collapseSection removes exactly that many. For the fixed price row, the children depend on
 * fixedPriceFaresSubscription and fixedPriceFares. Each change ends with the presenter re-emitting
 * all sections.
 */
package tariff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.BaseFare;
import api.ChargeType;
import api.ExtraCharge;
import app.api.FixedPriceFareDescription;
import app.api.PeriodFare;
import app.api.TaximeterMode;
import app.api.ZoneTariff;

import app.fare2.FareInfoBuilder;

import observers.CallbackObserver;

public final class TariffSection {

    /**
     * While null and a load exists, the fixed price row shows one type 9 child, and once set it
     * shows one row per fare.
     */
    public List fixedPriceFares;
    public final ZoneTariff tariff;
    public final TariffPresenter presenter;
    public final ArrayList fareInfos;
    /**
     * Null until the first fixed price expand starts a load, and the presenter's back action
     * disposes it.
     */
    public CallbackObserver fixedPriceFaresSubscription;

    public TariffSection(TariffPresenter tariffPresenter, ZoneTariff zoneTariff) {
        this.presenter = tariffPresenter;
        fareInfos = new ArrayList();
        this.tariff = zoneTariff;
        // Starts with the top-level rows only, none of them expanded.
        fareInfos.addAll(buildFareInfos(null));
    }

    public void collapseSection(FareInfoBuilder fareInfoBuilder) {
        final ArrayList arrayList = fareInfos;
        // A row's children sit right after it: a row at index 3 with childrenCount 2 removes
        // indices 4 and 5. The count then resets to 0, so a second collapse removes nothing.
        final int n = arrayList.indexOf(fareInfoBuilder) + 1;
        final int n2 = n;
        arrayList.subList(n, n2 + fareInfoBuilder.childrenCount).clear();
        fareInfoBuilder.childrenCount = 0;
        presenter.refreshTariffs();
    }

    public ArrayList buildFareInfos(PeriodFare periodFare) {
        final ArrayList list = new ArrayList();
        // A null period fare selects top-level rows built from the tariff. Otherwise the rows
        // describe the period fare and are marked nested.
        final boolean b2 = periodFare == null;
        final ZoneTariff tariff = this.tariff;
        Object o;
        if (b2) {
            o = tariff;
        } else {
            o = periodFare;
        }
        // In hourly mode, a row is added for the minimum amount and distance price only when above zero,
        // and the type 2 row is always added.
        if (tariff.taximeterMode == TaximeterMode.TIME_HOURLY) {
            if (((BaseFare) o).minimumAmount > 0L) {
                list.add(new FareInfoBuilder(6, (BaseFare) o));
            }
            list.add(new FareInfoBuilder(2, (BaseFare) o));
            if (((BaseFare) o).distancePrice > 0L) {
                list.add(new FareInfoBuilder(1, (BaseFare) o));
            }
        } else {
            // Outside hourly mode, rows 6 and 4 are always added, and row 5 only for a nonzero
            // maximum amount.
            list.add(new FareInfoBuilder(6, (BaseFare) o));
            if (((BaseFare) o).maximumAmount != 0L) {
                list.add(new FareInfoBuilder(5, (BaseFare) o));
            }
            list.add(new FareInfoBuilder(4, (BaseFare) o));
            final TaximeterMode taximeterMode = tariff.taximeterMode;
            // The mode's ordinal picks the last row: 2 adds none, 0 and 1 add a type 7 row that
            // carries the mode, and any other is reported as an error without a row.
            switch (taximeterMode.ordinal()) {
                case 2:
                    break;
                case 0:
                case 1:
                    FareInfoBuilder fareInfo = new FareInfoBuilder(7, (BaseFare) o);
                    fareInfo.taximeterMode = taximeterMode;
                    list.add(fareInfo);
                    break;
                default:
                    presenter.log.reportError("Unhandled TaximeterMode. mode = " + taximeterMode);
                    break;
            }
        }
        if (b2) {
            final List extraCharges = tariff.extraCharges;
            // Top level only: a null list counts as empty, and cancellation and transactional
            // charges get no row.
            for (final Object next : extraCharges == null ? Collections.EMPTY_LIST : extraCharges) {
                final ExtraCharge charge = (ExtraCharge) next;
                if (!charge.type.equals(ChargeType.CANCELLATION) && !charge.type.equals(ChargeType.TRANSACTIONAL)) {
                    list.add(new FareInfoBuilder(8, null, null, null, charge));
                }
            }
        }
        if (b2) {
            final List periodFares = tariff.periodFares;
            for (final Object next2 : periodFares == null ? Collections.EMPTY_LIST : periodFares) {
                // Each period fare becomes a type 11 row that can expand into its own nested rows.
                list.add(new FareInfoBuilder(11, (BaseFare) o, (PeriodFare) next2, null, null));
            }
            // The fixed price row comes last. For example, a non-hourly tariff with a zero
            // maximum, mode ordinal 0, one other charge, no period fares and fixed prices
            // available gives rows 6, 4, 7, 8, 10.
            if (tariff.fixedPriceAvailable) {
                list.add(new FareInfoBuilder(10, (BaseFare) o));
                return list;
            }
        } else {
            // Nested rows get no charge, period or fixed price rows, so none of them is of type 10
            // or 11 and a tap on one changes nothing.
            for (final Object next : list) {
                ((FareInfoBuilder) next).nested = true;
            }
        }
        return list;
    }

    public void expandSection(FareInfoBuilder fareInfoBuilder) {
        // Does nothing unless the row is already marked expanded, so callers flip the flag first.
        if (fareInfoBuilder.expanded) {
            final int fareInfoType = fareInfoBuilder.fareInfoType;
            final List result;
            if (fareInfoType == 11) {
                result = buildFareInfos(fareInfoBuilder.periodFare);
            } else if (fareInfoType == 10) {
                final BaseFare tariffFare = fareInfoBuilder.tariffFare;
                final ArrayList fixedPriceInfos = new ArrayList();
                result = fixedPriceInfos;
                // With no load started, a single type 12 row is shown. With a load but no stored
                // fares, a type 9 row is shown. With stored fares, one type 3 row is shown per
                // fare, and an empty list gives none.
                if (fixedPriceFaresSubscription != null) {
                    final List fares = fixedPriceFares;
                    if (fares != null) {
                        for (final Object fare : fares) {
                            fixedPriceInfos.add(new FareInfoBuilder(3, tariffFare, null, (FixedPriceFareDescription) fare, null));
                        }
                    } else {
                        fixedPriceInfos.add(new FareInfoBuilder(9, tariffFare));
                    }
                } else {
                    fixedPriceInfos.add(new FareInfoBuilder(12, tariffFare));
                }
            } else {
                // Other row types have no children, so childrenCount becomes 0.
                result = Collections.EMPTY_LIST;
            }
            final int size = result.size();
            final ArrayList fareInfos = this.fareInfos;
            // The count stored next lets collapseSection remove exactly these rows later.
            fareInfos.addAll(fareInfos.indexOf(fareInfoBuilder) + 1, result);
            fareInfoBuilder.childrenCount = size;
            presenter.refreshTariffs();
        }
    }

    @Override
    public String toString() {
        return "TariffSection" + "{tariff=" + tariff + ", fareInfos=" + fareInfos + ", fixedPriceFaresSubscription=" + fixedPriceFaresSubscription + ", fixedPriceFares=" + fixedPriceFares + "}";
    }
}
