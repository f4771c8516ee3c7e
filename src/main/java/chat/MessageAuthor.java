/*
 * Which side sent a message, as ChatMessageItem.getAuthor reports it.
 */
package chat;

public enum MessageAuthor {
   RECIPIENT,
   MY;

   MessageAuthor() {
   }
}
