package app.phone;

import app.data.TypedValue2;
import app.message.ValueInfo;

/**
 * Card and details are stored as given, with no null checks.
 */
public final class CardBundle {
    public final TypedValue2 card;
    public final ValueInfo details;

    public CardBundle(TypedValue2 card, ValueInfo details) {
        this.card = card;
        this.details = details;
    }
}
