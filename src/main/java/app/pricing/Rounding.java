package app.pricing;

import app.api.OrderDetails;
import app.format.MoneyFormatter;
import app.message.Currency2;
import app.message.Money;
import app.message.Waypoint;

/** Small helpers of the order screens: price texts, the vehicle's stop, joined labels. */
public final class Rounding {
    private Rounding() {
    }

    /** The price as shown next to a service: amount and currency code. */
    public static String format(Money price, Object service, Object formatter, Object locale) {
        return MoneyFormatter.INSTANCE.formatMoney(price);
    }

    /** An estimate's price (in minor units of the currency) as amount and currency code. */
    public static String format(long price, Currency2 currency, Object formatter, Object locale) {
        return MoneyFormatter.INSTANCE.formatMoney(new Money(price, currency));
    }

    /** The stop the vehicle is heading for: the order's last stop, or null when it has none. */
    public static Waypoint findStop(OrderDetails order, Object vehicle) {
        int count = order.stopCount();
        return count > 0 ? order.stop(count - 1) : null;
    }

    /** Category and subcategory as one label ("Comfort Plus"); either may be missing. */
    public static String combine(Object category, Object subcategory) {
        return join(category, subcategory);
    }

    /** The passenger line of a preorder: the person, then the chosen option. */
    public static String describe(Object person, Object option) {
        return join(person, option);
    }

    private static String join(Object first, Object second) {
        if (first == null) {
            return second == null ? null : second.toString();
        }
        return second == null ? first.toString() : first + " " + second;
    }
}
