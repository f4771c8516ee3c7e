package views;

import app.action.ScreenContext;
import icons.IconProvider;
import style.Metrics;
import texts.TariffStrings;

/**
 * The tariff screen's view side: its layout binding (a TariffBinding), icons, theme and texts,
 * set when the screen is laid out. Kind 2 is the tariff screen.
 */
public final class TariffViewHolder {
    public final ScreenContext context;
    public final int kind;
    public Object binding;
    public IconProvider icons;
    public Metrics theme;
    public TariffStrings strings;

    public TariffViewHolder(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public TariffStrings strings() {
        return strings;
    }
}
