/*
 * A profile menu item whose label is always the string IC_USER, whose subtitle is the display text
 * and whose enabled flag is always false. It reports the PROFILE view type. Content equality adds
 * a comparison of the user id to the base fields.
 */
package menu.item;

import java.util.Objects;

import util.compare.Item;

public final class ProfileItem extends MenuItem2 {

    public final String userId;

    public ProfileItem(final app.drawer.MenuItem2 type, final String displayText, final String userIdText) {
        super(type, "IC_USER", displayText, false);
        this.userId = userIdText;
    }

    @Override
    public final Object getViewType() {
        return ItemStyle.PROFILE;
    }

    @Override
    public final boolean isSameContent(final Item other) {
        if (!super.isSameContent(other)) {
            return false;
        }
        // Relies on isSameKind having confirmed the same class; otherwise this cast throws
        // ClassCastException.
        final ProfileItem profile = (ProfileItem) other;
        return Objects.equals(userId, profile.userId);
    }
}
