package app.cardconfig;

import app.api.VisibilityMode;
import app.message.Address2;

/**
 * The card settings the server last sent: whether adding a card is hidden, optional or required
 * at sign-up, and the payment account that saved cards must belong to. Until the server sends
 * them, card entry is hidden and no account is set.
 */
public final class CardSettingsSource {
    /** One set of card settings. */
    public static final class CardSettings {
        public final VisibilityMode visibility;
        public final Address2 address;

        public CardSettings(VisibilityMode visibility, Address2 address) {
            this.visibility = visibility;
            this.address = address;
        }
    }

    public static final CardSettings DEFAULT = new CardSettings(VisibilityMode.HIDDEN, null);

    private volatile CardSettings current = DEFAULT;

    public CardSettings get() {
        return current;
    }

    /** Replaces the settings; null restores the defaults. */
    public void set(CardSettings settings) {
        current = settings != null ? settings : DEFAULT;
    }
}
