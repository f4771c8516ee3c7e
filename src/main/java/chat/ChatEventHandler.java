/*
 * Holds the chat screen's input callbacks, each working on the shared ChatPresenter. It validates
 * text length, shows the empty-message error, filters on and clears the loading flag, and binds
 * message items to row views. ChatPresenter.createActions creates a separate instance for each
 * stage, and all of them share that presenter's flags and view.
 */
package chat;

import java.util.Optional;

import app.events2.ActionConsumer;
import app.format.DateFormatter;
import app.ui.binding.TextViewBinder;
import app.ui5.ChatMessageViewHolder;
import app.util3.CollectionUtils;

import session.SessionPresenter;

import util.compare.Dispatcher;
import util.compare.DiffItemContract;

public final class ChatEventHandler implements Dispatcher, z50.i_2, z50.j_2, z50.f_2, z50.c_2 {
   public final ChatPresenter presenter;

   public ChatEventHandler(ChatPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object a, Object b) {
      Optional text = (Optional)a;
      Boolean flag = (Boolean)b;
      String str = null;
      boolean showError;
      // The error shows only when the text is absent or empty and the flag is false; empty text
      // with flag true clears the label to null. The result is stored in hasValidText as it is.
      if (CollectionUtils.isEmpty((String)text.orElse(null)) && !flag) {
         showError = true;
      } else {
         showError = false;
      }

      ChatPresenter presenter = this.presenter;
      presenter.hasValidText = showError;
      ((ChatInputState)presenter.view).messageList.setLabel(showError ? presenter.context.strings().emptyMessageError() : str);
      return text;
   }

   @Override
   public void accept(Object value) {
      this.presenter.isLoading = false;
   }

   @Override
   public Object apply_2(Object str) {
      Optional data = (Optional)str;
      // An absent Optional counts as not too long; ChatMapper kind 2 applies the 300-character
      // limit, so a 301-character message is flagged and handed to ActionConsumer.
      Boolean tooLong = (Boolean)data.map(new ChatMapper(2)).orElse(Boolean.FALSE);
      boolean shouldNotify = tooLong;
      session.MeasurementSession base = this.presenter;
      if (shouldNotify) {
         data.ifPresent(new ActionConsumer(base, 2));
      }

      ((ChatInputState)base.view).messageList.updateState(shouldNotify ? base.context.strings().messageTooLongError() : null);
      return tooLong;
   }

   @Override
   public void dispatch(Object data, DiffItemContract entryView) {
      ChatMessageItem item = (ChatMessageItem)data;
      ChatMessageViewHolder messageItem = (ChatMessageViewHolder)(ChatEntryView)entryView;
      TextViewBinder messageText = messageItem.getMessageTextHolder();
      messageText.setText(item.text);
      DateFormatter formatter = this.presenter.context.dateFormatter();
      String timeString = formatter.timeFormat.format(Long.valueOf(item.timestamp));
      TextViewBinder timeText = messageItem.getTimeTextHolder();
      timeText.setText(timeString);
   }

   @Override
   public boolean test(Object isTextEmpty) {
      boolean result;
      // Passes only while the input is true and the presenter is loading; accept above clears
      // isLoading for any value.
      if ((Boolean)isTextEmpty && this.presenter.isLoading) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
