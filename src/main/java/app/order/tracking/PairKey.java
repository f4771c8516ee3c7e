/*
 * Identifies a list row by two strings for diff checks. isEqual compares only primary and
 * isSimilar compares only secondary, so two keys can match on one test and differ on the other.
 * Any object that is not a PairKey fails both tests.
 */
package app.order.tracking;

import java.util.Objects;

import util.compare.AbstractEquality;

public final class PairKey extends AbstractEquality {
    public final String primary;
    public final String secondary;

    public PairKey(String str, String str2) {
        this.primary = str;
        this.secondary = str2;
    }

    @Override
    public final boolean isEqual(AbstractEquality abstractEquality) {
        if (abstractEquality instanceof PairKey) {
            // Objects.equals makes two null primaries equal, and a null primary never equals a
            // non-null one.
            return Objects.equals(this.primary, ((PairKey) abstractEquality).primary);
        }
        return false;
    }

    // A row of the cost list, which has one row layout.
    @Override
    public final Object getViewType() {
        return app.checkout.list.ViewType.ITEM;
    }

    @Override
    public final boolean isSimilar(AbstractEquality abstractEquality) {
        if (abstractEquality instanceof PairKey) {
            return Objects.equals(this.secondary, ((PairKey) abstractEquality).secondary);
        }
        return false;
    }
}
