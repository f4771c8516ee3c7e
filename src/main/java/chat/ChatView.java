/*
 * Marker for the chat screen's host; ChatMapper kind 0 casts it to ChatActivity.
 */
package chat;

import session.SessionCallback;

public interface ChatView extends SessionCallback {
}
