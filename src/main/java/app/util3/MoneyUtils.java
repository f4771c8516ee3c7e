/*
 * Static helpers for Money: adding and subtracting amounts of one currency, comparing them,
 * rounding to a currency step, and converting lengths by measurement system. Amounts are held in
 * hundredths; amountAsDouble turns them into units, and roundAmount rounds its result.
 */
package app.util3;

import java.math.BigDecimal;

import app.message.Currency2;
import app.message.MeasurementSystem;
import app.message.Money;

public abstract class MoneyUtils {
    public static final int ZERO = 0;
    public static Money add(Money a, Money b) {
        // A null operand counts as absent, so add(null, b) returns b itself rather than a copy.
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else if (a.currency != b.currency) {
            throw new IllegalArgumentException("Different currencies of processed money. (" + a.currency + " != " + b.currency + ")");
        } else {
            return new Money(a.amount + b.amount, a.currency);
        }
    }

    public static boolean isSameAmount(Money m1, Money m2) {
        // Two nulls are equal by the reference check; a single null is never equal.
        return m1 == m2 || m1 != null && m2 != null && m1.currency == m2.currency && m1.amount.equals(m2.amount);
    }

    public static Money subtract(Money a, Money b) {
        // Only b may be absent here; a must be non-null to reach the currency check.
        if (b == null) {
            return a;
        } else if (a.currency != b.currency) {
            throw new IllegalArgumentException("Different currencies of processed money. (" + a.currency + " != " + b.currency + ")");
        } else {
            return new Money(a.amount - b.amount, a.currency);
        }
    }

    // Rounds the amount down to the smallest step of its currency, when a step is known.
    public static Double roundAmount(Money money) {
        if (money == null) {
            return null;
        } else {
            var amount = amountAsDouble(money);
            var currency = money.currency;
            if (amount != null && currency != null) {
                // The step stays -1 for currencies without a listed step, which skips the rounding
                // test below.
                double step = Double.valueOf(-1.0D);
                switch (currency.ordinal()) {
                    case 0:
                    case 1:
                    case 20:
                        step = Double.valueOf(1.0D);
                        break;
                    case 24:
                        step = Double.valueOf(1000.0D);
                        break;
                    case 122:
                        step = Double.valueOf(1.0D);
                        break;
                    case 165:
                        step = Double.valueOf(0.1D);
                }

                // Amounts at or below the step are returned unchanged, so negative amounts and an
                // amount equal to the step are never rounded.
                if (step > (double) 0 && amount > step) {
                    BigDecimal stepDecimal = new BigDecimal(Double.toString(step));
                    BigDecimal amountDecimal = new BigDecimal(Double.toString(amount.doubleValue()));
                    // Subtracting the remainder truncates toward zero, and BigDecimal avoids
                    // double error: 12.37 with step 0.1 leaves 0.07 and gives 12.3, and 2500 with
                    // step 1000 gives 2000.
                    return amountDecimal.subtract(amountDecimal.remainder(stepDecimal)).doubleValue();
                }

                return amount;
            } else {
                return amount;
            }
        }
    }

    public static String currencyCode(Money m) {
        Currency2 currency = m == null ? null : m.currency;
        return currency == null ? null : currency.toString();
    }

    private static final BigDecimal CENTS = new BigDecimal(100.0D);

    public static Double amountAsDouble(Money money) {
        Double amount = null;
        if (money != null) {
            Long a = money.amount;
            // The stored amount is hundredths, so 1234 becomes 12.34.
            if (a != null) {
                amount = a / 100.0D;
            }
        }
        return amount;
    }

    public static long convertUnits(long length, MeasurementSystem measure) {
        double factor;
        switch(measure.ordinal()) {
            case 0:
                factor = 1.0D;
                break;
            case 1:
                factor = 0.6213727366498067D;
                break;
            default:
                throw new RuntimeException("Unknown measurement: " + measure);
        }

        // The length is divided by the factor and rounded: 1000 under ordinal 1 gives 1000 /
        // 0.62137… ≈ 1609.34, then 1609, and ordinal 0 returns it unchanged.
        return Math.round((double)length / factor);
    }
}
