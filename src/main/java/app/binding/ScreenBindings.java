package app.binding;

/** The views of the stops screen: header, subtitle and footer texts, and the list's item formatter. */
public class ScreenBindings {
    /** A view showing a text that can be replaced. */
    public interface TextSlot {
        void update(CharSequence text);
    }

    /** The list's formatter, which makes its item views through a factory. */
    public interface Formatter {
        void setFactory(Object factory);
    }

    public final TextSlot header;
    public final TextSlot subtitle;
    public final TextSlot footer;
    public final Formatter formatter;

    public ScreenBindings(TextSlot header, TextSlot subtitle, TextSlot footer, Formatter formatter) {
        this.header = header;
        this.subtitle = subtitle;
        this.footer = footer;
        this.formatter = formatter;
    }
}
