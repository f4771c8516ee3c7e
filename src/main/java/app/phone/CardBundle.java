/*
 * Holds a TypedValue2 card and its CheckCodeResult details; both fields are final and assigned
 * only in the constructor.
 */
package app.phone;

import app.data.TypedValue2;
import app.message.CheckCodeResult;

public final class CardBundle {
    public final TypedValue2 card;
    public final CheckCodeResult details;

    public CardBundle(TypedValue2 card, CheckCodeResult details) {
        this.card = card;
        this.details = details;
    }
}
