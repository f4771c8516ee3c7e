/*
 * Builds a public table that code can index by a MessageType ordinal to get a small case number:
 * CARD 1, IMAGE_ONLY 2, MODAL 3, BANNER 4.
 */
package app.activity.optional;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class MessageTypeIndexMap {

  public static final int[] $SwitchMap$com$google$firebase$inappmessaging$model$MessageType;

  static {
    int[] is = new int[MessageType.values().length];
    // Each assignment has its own try, so a constant missing from the MessageType seen at run time
    // is skipped. Its slot, like any constant not listed here, stays 0.
    try {
      is[MessageType.CARD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[MessageType.IMAGE_ONLY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[MessageType.MODAL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[MessageType.BANNER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$firebase$inappmessaging$model$MessageType = is;
  }

}
