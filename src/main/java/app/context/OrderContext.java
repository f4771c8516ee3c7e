package app.context;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.catalog.MessageCatalog;
import app.format.DateFormatter;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.model.CustomerSettings;
import app.settings.DisplaySettings;
import formatting.DateFormats;
import reactive.Observable;
import strings.LocalizedStrings;
import texts.CommonTexts;
import utils.LocationSource;

/**
 * What a screen needs to render an order: the strings and formatters of the current locale, the
 * signed-in profile, and the shared location and event sources. Parts are set by whoever builds
 * the context and read back as they were set.
 */
public final class OrderContext implements app.localization.StringsProvider, app.strings.StringsProvider, FormatContext, app.builders.ChangeSource {
    public LocalizedStrings strings;
    public CommonTexts commonTexts;
    public MoneyFormatter moneyFormatter;
    public NumberFormatter numberFormatter;
    public DateFormatter dateFormatter;
    public Object timeFormatter;
    public LocalizedStrings notificationTexts;
    public Object settings;
    public Object order;
    public Object profile;
    public Object unit;
    public Object serialNumber;
    public LocationSource locationSource = new LocationSource();
    // The order's events (RefreshEvent) and delivery status (an Optional): none until an order is made.
    public Observable events = new app.streams.Stream2();
    /** The order's status updates; set by whoever builds the context. */
    public Observable status = Observable.wrap(subjects.ValueSubject.createDefault(java.util.Optional.empty()));
    public Object start;
    public Object end;
    public Object locale;
    public android.content.Context context;
    public List<String> formats = Collections.emptyList();
    public CustomerSettings regionSettings;
    public MessageCatalog messageCatalog;
    public DisplaySettings displaySettings;
    /** The device locale's date and time formats, until whoever builds the context sets others. */
    public DateFormats dateFormats = new DateFormats();
    /** The texts, price format and date formats that the screens' dialogs and views use: this context's own. */
    public app.action.ScreenContext screenContext = new ScreenTexts();

    /** A screen's texts (the context's strings), price format (its money formatter) and date formats. */
    public final class ScreenTexts implements app.action.ScreenContext {
        /** The order context these are of. */
        public OrderContext owner() {
            return OrderContext.this;
        }

        @Override
        public texts.CommonStrings texts() {
            return (texts.CommonStrings) strings;
        }

        @Override
        public PriceFormat priceFormatter() {
            return money -> moneyFormatter.formatMoney(money);
        }

        @Override
        public DateFormats dateFormats() {
            return dateFormats;
        }
    }

    public OrderContext() {
    }

    public LocalizedStrings strings() {
        return strings;
    }

    /** The texts of the current locale (the service component's strings). */
    @Override
    public Object create() {
        return strings();
    }

    public LocalizedStrings getStrings() {
        return strings;
    }

    /** The strings of the current locale, as the sign-in dialogs ask for them. */
    @Override
    public LocalizedStrings get() {
        return strings;
    }

    public LocalizedStrings current() {
        return strings;
    }

    public LocalizedStrings texts() {
        return strings;
    }

    public LocalizedStrings getTexts() {
        return strings;
    }

    public CommonTexts commonTexts() {
        return commonTexts;
    }

    public LocalizedStrings notificationTexts() {
        return notificationTexts;
    }

    public MoneyFormatter moneyFormatter() {
        return moneyFormatter;
    }

    public MoneyFormatter money() {
        return moneyFormatter;
    }

    public MoneyFormatter getMoneyFormatter() {
        return moneyFormatter;
    }

    public NumberFormatter numberFormatter() {
        return numberFormatter;
    }

    public NumberFormatter numbers() {
        return numberFormatter;
    }

    public DateFormatter dates() {
        return dateFormatter;
    }

    public DateFormatter dateFormatter() {
        return dateFormatter;
    }

    public CustomerSettings regionSettings() {
        return regionSettings;
    }

    /** The server's texts by code. One catalog is held; callers pass null for the current one. */
    public MessageCatalog messages(Object locale) {
        return messageCatalog;
    }

    public DisplaySettings displaySettings() {
        return displaySettings;
    }

    public DateFormats dateFormats() {
        return dateFormats;
    }

    public Object formatter() {
        return timeFormatter;
    }

    public List<String> formats() {
        return formats;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public app.action.ScreenContext screenContext() {
        return screenContext;
    }

    /** The plural categories of counts in this locale. */
    public PluralCategories plurals() {
        return new PluralCategories(getLocale());
    }

    /** Durations are written as plain numbers of the locale (minutes, hours ...). */
    public NumberFormatter durations() {
        return numbers();
    }

    public NumberFormat getNumberFormat() {
        return NumberFormat.getInstance(getLocale());
    }

    /** A server text in the current locale; null stays null. */
    public String localize(Object text) {
        return text == null ? null : String.valueOf(text);
    }

    public android.content.Context context() {
        return context;
    }

    public Object settings() {
        return settings;
    }

    /** The texts of the order screens (title, subtitle, amount, phone and card labels) of the locale. */
    public LocalizedStrings getOrder() {
        return strings();
    }

    public Object getStart() {
        return start;
    }

    public Object getEnd() {
        return end;
    }

    public void setProfile(Object profile) {
        this.profile = profile;
    }

    /**
     * Texts that callers read from the context directly, by key; the built-in English ones are
     * used until others are put here. Patterns take the argument through String.format.
     */
    public final java.util.Map<String, String> labels = new java.util.HashMap<>();

    {
        labels.put("pickupTitle", "Pickup");
        labels.put("stopTitle", "Stop");
        labels.put("destinationTitle", "Destination");
        labels.put("pickupTitleAt", "Pickup at %s");
        labels.put("stopTitleAt", "Stop at %s");
        labels.put("destinationTitleAt", "Arrival at %s");
        labels.put("moneyLabel", "Extra charge: %s");
        labels.put("quantityLabel", "Quantity: %s");
        labels.put("referenceLabel", "Reference: %s");
        labels.put("openLinkText", "Open link");
        labels.put("openLinkDescription", "Opens the link in the browser");
    }

    /** The text put under key in labels, or null when there is none. */
    public String get(String key) {
        return labels.get(key);
    }

    private String label(String key, Object argument) {
        String pattern = labels.get(key);
        if (pattern == null) {
            return null;
        }
        return argument == null ? pattern : String.format(getLocale(), pattern, argument);
    }

    public String pickupTitle() {
        return label("pickupTitle", null);
    }

    public String stopTitle() {
        return label("stopTitle", null);
    }

    public String destinationTitle() {
        return label("destinationTitle", null);
    }

    public String pickupTitleAt(Object time) {
        return label("pickupTitleAt", time);
    }

    public String stopTitleAt(Object time) {
        return label("stopTitleAt", time);
    }

    public String destinationTitleAt(Object time) {
        return label("destinationTitleAt", time);
    }

    public String moneyLabel(Object amount) {
        return label("moneyLabel", amount);
    }

    public String quantityLabel(Object quantity) {
        return label("quantityLabel", quantity);
    }

    public String referenceLabel(Object reference) {
        return label("referenceLabel", reference);
    }

    public String openLinkText() {
        return label("openLinkText", null);
    }

    public String openLinkDescription() {
        return label("openLinkDescription", null);
    }
}
