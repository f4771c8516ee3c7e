/*
 * Wraps a currency code, equal by code; of is the only way to make one.
 */
package money;

import java.util.Objects;

/** A wallet's currency, by its code; of(null) gives null. */
public final class Currency {
    public final String code;

    private Currency(String code) {
        this.code = code;
    }

    public static Currency of(String code) {
        return code != null ? new Currency(code) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Currency && Objects.equals(code, ((Currency) other).code);
    }

    @Override
    public int hashCode() {
        // The code is never null here, because of returns null for a null code instead of building
        // a Currency.
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
