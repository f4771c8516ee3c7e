/*
 * A menu item that carries a badge id and reports the BADGE view type. It always passes false as
 * the enabled flag to the base class. Two badge items have the same content only when the base
 * fields and the badge ids are equal.
 */
package menu.item;

import java.util.Objects;

import util.compare.Item;

public final class BadgeItem extends MenuItem2 {

    public final String badgeId;

    public BadgeItem(
            final app.drawer.MenuItem2 type, final String text, final String subtitleText, final String badgeId) {
        super(type, text, subtitleText, false);
        this.badgeId = badgeId;
    }

    @Override
    public final Object getViewType() {
        return ItemStyle.BADGE;
    }

    @Override
    public final boolean isSameContent(final Item other) {
        if (!super.isSameContent(other)) {
            return false;
        }
        // The cast relies on kinds having been matched first. isSameKind requires the same class;
        // for any other item this throws ClassCastException.
        final BadgeItem badge = (BadgeItem) other;
        return Objects.equals(badgeId, badge.badgeId);
    }
}
