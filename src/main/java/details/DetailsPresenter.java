package details;

/**
 * The presenter of a details list, as its row binders see it: the formatters that write prices
 * (through the price settings) and numbers, and the texts (the no-value text shown for a zero
 * amount).
 */
public class DetailsPresenter {

    /** Formats a number for display. */
    public interface NumberFormat {
        String format(double value);
    }

    /** The formatters the rows use. */
    public interface Formatters {
        /** The settings prices are formatted with. */
        Object settings();

        NumberFormat numbers();
    }

    /** The texts the rows use. */
    public interface Strings {
        String noValueText();
    }

    public final Formatters formatters;
    private final Strings strings;

    public DetailsPresenter(Formatters formatters, Strings strings) {
        this.formatters = formatters;
        this.strings = strings;
    }

    public Strings strings() {
        return strings;
    }
}
