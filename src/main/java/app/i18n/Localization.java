package app.i18n;

import java.text.DateFormat;
import java.util.Locale;

import app.context.OrderContext;
import strings.LocalizedStrings;

/**
 * The current locale's texts (through the order context) and formats.
 */
public final class Localization {
    /** The date and time formats of the current locale. */
    public static final class Formats {
        public final DateFormat timeFormat;
        public final DateFormat dateFormat;

        public Formats(Locale locale) {
            this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
            this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        }
    }

    public final OrderContext context;
    private Formats formats;

    public Localization(OrderContext context) {
        this.context = context;
    }

    /** The order context for the given locale (null: the current one); there is one context. */
    public OrderContext getStrings(Locale locale) {
        return context;
    }

    public LocalizedStrings strings() {
        return context.strings();
    }

    public synchronized Formats getFormats() {
        if (formats == null) {
            formats = new Formats(Locale.getDefault());
        }
        return formats;
    }
}
