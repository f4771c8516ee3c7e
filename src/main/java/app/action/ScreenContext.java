package app.action;

import app.message.Money;
import formatting.DateFormats;
import texts.CommonStrings;

/**
 * What a screen's views and handlers format with: the shared texts, the price formatter and the
 * date formats of the screen's locale.
 */
public interface ScreenContext {
    CommonStrings texts();

    PriceFormat priceFormatter();

    DateFormats dateFormats();

    /** Turns an amount of money into the text shown on the screen. */
    interface PriceFormat {
        String format(Money money);
    }
}
