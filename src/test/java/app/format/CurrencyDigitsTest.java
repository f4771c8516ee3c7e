/*
 * Checks that MoneyFormatter, on a US-locale number formatter, prints an amount given in
 * hundredths with as many fraction digits as its currency takes. It drops the fraction for whole
 * amounts and returns null when there is no money.
 */
package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

import app.message.Currency2;
import app.message.Money;

/** Prices print with the fraction digits their currency takes. */
public class CurrencyDigitsTest {
    private final MoneyFormatter money = new MoneyFormatter(new NumberFormatterImpl(new FormatLocale(Locale.US)));

    private String price(long hundredths, Currency2 currency) {
        return money.formatMoney(new Money(hundredths, currency));
    }

    @Test
    public void digitsFollowTheCurrency() {
        // 123456 hundredths is 1234.56. HUF takes no fraction digits, so the amount prints as
        // 1,235.
        assertEquals("1,235 HUF", price(123456L, Currency2.HUF));
        assertEquals("2,500 IQD", price(250050L, Currency2.IQD));
        // 1250 hundredths is 12.50, and BHD takes three fraction digits, so it prints as 12.500.
        assertEquals("12.500 BHD", price(1250L, Currency2.BHD));
        assertEquals("0.050 LYD", price(5L, Currency2.LYD));
        assertEquals("7.250 OMR", price(725L, Currency2.OMR));
        assertEquals("1,000.010 TND", price(100001L, Currency2.TND));
        assertEquals("12.50 EUR", price(1250L, Currency2.EUR));
    }

    @Test
    public void wholeAmountsAndNoMoney() {
        assertEquals("12 EUR", price(1200L, Currency2.EUR));
        // A whole amount drops its fraction even in a three-digit currency: 1200 hundredths is
        // 12.00 and prints as 12.
        assertEquals("12 BHD", price(1200L, Currency2.BHD));
        assertNull(money.formatMoney(null));
    }
}
