/*
 * Diff item pairing a CategoryTag with an enabled flag: isSimilar decides whether two items are
 * the same filter, and isEqual whether their flags match.
 */
package app.trip.screen2;

import app.places.suggest.CategoryTag;

import util.compare.AbstractEquality;

public final class FilterItem extends AbstractEquality {
    public final boolean enabled;
    public final CategoryTag filter;

    public FilterItem(CategoryTag categoryTag, boolean z) {
        this.filter = categoryTag;
        this.enabled = z;
    }

    @Override
    public final boolean isEqual(AbstractEquality abstractEquality) {
        // Anything that is not a FilterItem, null included, is never equal.
        if (!(abstractEquality instanceof FilterItem)) {
            return false;
        }
        return this.enabled == ((FilterItem) abstractEquality).enabled;
    }

    @Override
    public final boolean isSimilar(AbstractEquality abstractEquality) {
        if (!(abstractEquality instanceof FilterItem)) {
            return false;
        }
        // Compares the tags by reference, not with equals.
        return this.filter == ((FilterItem) abstractEquality).filter;
    }
}
