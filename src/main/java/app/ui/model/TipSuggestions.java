package app.ui.model;

import java.util.List;

/**
 * The tips offered after a trip: the options, the index of the chosen one (0 or out of range for
 * none) and the custom amount entered instead (null for none).
 */
public final class TipSuggestions {
    public final List<?> options;
    public final int selectedIndex;
    public final Object customAmount;

    public TipSuggestions(List<?> options, int selectedIndex, Object customAmount) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.customAmount = customAmount;
    }
}
