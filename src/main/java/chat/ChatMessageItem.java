/*
 * Holds one chat message for a diffing list. isSameItem treats two items as the same when their
 * senders are equal, while hasSameContent compares text, timestamp and the isMine flag but not the
 * sender. Both cast the other item to ChatMessageItem, so any other Item type throws
 * ClassCastException; getAuthor maps isMine to MY or RECIPIENT.
 */
package chat;

import java.util.Objects;

import lookup.KeyIdentity;
import util.compare.Item;

public final class ChatMessageItem implements Item {
   public final KeyIdentity sender;
   public final String text;
   public final long timestamp;
   public final boolean isMine;

   public ChatMessageItem(KeyIdentity authorId, String message, long timestamp, boolean isMine) {
      this.sender = authorId;
      this.text = message;
      this.timestamp = timestamp;
      this.isMine = isMine;
   }

   @Override
   public final boolean hasSameContent(Item other) {
      ChatMessageItem otherItem = (ChatMessageItem)other;
      return Objects.equals(this.text, otherItem.text) && this.timestamp == otherItem.timestamp && this.isMine == otherItem.isMine;
   }

   @Override
   public final boolean isSameItem(Item other) {
      ChatMessageItem otherItem = (ChatMessageItem)other;
      return this.sender.equals(otherItem.sender);
   }

   @Override
   public final Object getAuthor() {
      if (this.isMine) {
         return MessageAuthor.MY;
      }

      return MessageAuthor.RECIPIENT;
   }
}
