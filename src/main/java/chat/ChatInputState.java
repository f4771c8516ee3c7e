/*
 * Holds the chat screen's view properties; the list, message and send fields stay null until
 * ChatPresenter.createModel assigns them after construction.
 */
package chat;

import app.ui6.EditablePresenter;
import app.ui6.HeaderField;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import session.ExtendedSession;

public final class ChatInputState extends ExtendedSession {
   public HeaderField listState;
   public EditablePresenter messageList;
   public SimplePresenter sendAction;
   // The toolbar's right button, taken from the chat activity's toolbar views.
   public final app.ui6.ValuePresenter primaryButton =
           new app.ui6.ValuePresenter(this, view -> ((app.ui5.LazyBindingsBase) view).getSecondToolbarView());

   public ChatInputState(ListenerRegistry governor) {
      super(governor);
   }
}
