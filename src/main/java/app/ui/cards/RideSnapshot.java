package app.ui.cards;

/**
 * One wallet card as the list shows it: the section and value it stands for, the current route and
 * its info, the formatters for its texts, and the icon and texts drawn on it. Subclasses (such as
 * the active ride's card) add what they carry. It is the CustomerProfile the rows' click handlers
 * read, its section their info.
 */
public class RideSnapshot extends CustomerProfile implements util.compare.Item {
    public final Object section;
    public final Object value;
    public final Object route;
    public final Object routeInfo;
    public final Object numberFormatter;
    public final Object moneyFormatter;
    public Object iconData;
    public String title;
    public String subtitle;

    public RideSnapshot(Object section, Object value, Object route, Object routeInfo, Object numberFormatter,
            Object moneyFormatter) {
        super(section);
        this.section = section;
        this.value = value;
        this.route = route;
        this.routeInfo = routeInfo;
        this.numberFormatter = numberFormatter;
        this.moneyFormatter = moneyFormatter;
        // The card is titled after its section until a more specific text is set.
        this.title = section != null ? section.toString() : null;
        // The tips row: its title and the default tip (a percentage of the fare), or that none is set.
        if (section == app.ui.model.WalletSection.TIPS) {
            strings.LocalizedStrings texts = (strings.LocalizedStrings) routeInfo;
            double tip = value == null ? 0.0 : (Double) value;
            this.title = texts.tipsTitle();
            this.subtitle = tip > 0.0 ? ((app.format.NumberFormatter) numberFormatter).formatPercent(tip / 100.0) : texts.noTipSelected();
        }
    }

    /** A row of the wallet's action list, of its section's type. */
    @Override
    public Object getViewType() {
        return section;
    }

    protected RideSnapshot() {
        this(null, null, null, null, null, null);
    }
}
