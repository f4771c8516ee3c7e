/*
 * Cache key for NumberFormatterImpl's per-instance format map; two keys are equal when both
 * fraction-digit bounds and the grouping flag match.
 */
package app.format;

public final class FormatKey {
    public final int minFractionDigits;
    public final int maxFractionDigits;
    public final boolean grouping;

    public FormatKey(int minFractionDigits, int maxFractionDigits, boolean grouping) {
        this.minFractionDigits = minFractionDigits;
        this.maxFractionDigits = maxFractionDigits;
        this.grouping = grouping;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                // Only an exact FormatKey class counts, so any other type or null gives false.
                if (FormatKey.class == cls) {
                    FormatKey other = (FormatKey) o;
                    if (minFractionDigits == other.minFractionDigits && maxFractionDigits == other.maxFractionDigits && this.grouping == other.grouping) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: key (0, 2, true) hashes to (0*31 + 2)*31 + 1 = 63, and (0, 2, false) hashes to
        // 62.
        return (minFractionDigits * 31 + maxFractionDigits) * 31 + (grouping ? 1 : 0);
    }
}
