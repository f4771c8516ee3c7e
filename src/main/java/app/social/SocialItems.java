package app.social;

import app.contact.action.SocialNetwork;
import app.model.value.TaggedValue;
import icons.IconProvider;

/**
 * Rows of the contacts screen that link to a social network.
 */
public final class SocialItems {
    private SocialItems() {
    }

    /** A button row for the network: tagged with it, showing its icon ("IC_FACEBOOK" ...), no label. */
    public static TaggedValue create(IconProvider icons, SocialNetwork network) {
        return new TaggedValue(network, icons.get("IC_" + network.name()), null, false);
    }
}
