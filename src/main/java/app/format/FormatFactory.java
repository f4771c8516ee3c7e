/*
 * Builds a decimal FormatHolder for one FormatKey. NumberFormatterImpl.getFormat passes it to
 * computeIfAbsent as the mapping function, so it runs only on a cache miss.
 */
package app.format;

import java.util.function.Function;

public final class FormatFactory implements Function {
    public final NumberFormatterImpl owner;
    public final boolean grouping;

    public FormatFactory(NumberFormatterImpl owner, boolean grouping) {
        this.owner = owner;
        this.grouping = grouping;
    }

    @Override
    public final Object apply(Object o) {
        FormatKey key = (FormatKey) o;
        FormatLocale locale = owner.locale;
        int minFractionDigits = key.minFractionDigits;
        int maxFractionDigits = key.maxFractionDigits;
        // Grouping comes from the constructor, not from key.grouping; getFormat builds each
        // factory with its key's grouping, so the two match.
        return numbers.NumberFormats.create(FormatStyle.DECIMAL, locale, minFractionDigits, maxFractionDigits, this.grouping);
    }
}
