/*
 * Builds a table from MessageType ordinal to case number, like MessageTypeIndexMap but with a
 * different numbering: CARD 1, MODAL 2, IMAGE_ONLY 3, BANNER 4, UNSUPPORTED 5. The two tables are
 * therefore not interchangeable.
 */
package app.activity.optional;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class MessageTypeIndexMapExtended {

    public static final int[] $SwitchMap$com$google$firebase$inappmessaging$model$MessageType;

    static {
        // The table is sized from values(), so every ordinal has a slot. A slot that no assignment
        // below reaches, or whose constant is missing at run time, reads as 0.
        int[] is = new int[MessageType.values().length];
        try {
            is[MessageType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.MODAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.IMAGE_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageType.UNSUPPORTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$firebase$inappmessaging$model$MessageType = is;
    }
}
