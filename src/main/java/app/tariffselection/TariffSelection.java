package app.tariffselection;

import java.util.List;

import app.api.Tariff;

/**
 * The tariffs a screen may offer: the order's available tariffs (filter) among the region's
 * tariff list, or, once one is chosen, the chosen tariff with its seat capacity and whether its
 * custom name is shown. EMPTY stands for "nothing to choose from".
 */
public final class TariffSelection {
    public static final TariffSelection EMPTY = new TariffSelection(null, null);

    public final List filter;
    public final List tariffs;
    public Tariff tariff;
    public int capacity;
    public boolean useCustomName;

    public TariffSelection(List filter, List tariffs) {
        this.filter = filter;
        this.tariffs = tariffs;
    }
}
