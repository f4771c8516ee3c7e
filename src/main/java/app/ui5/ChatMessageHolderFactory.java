package app.ui5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.itsmyride.passenger.R;

import app.swipe.IndexedViewCreator;
import recycler.BaseViewHolder;

/**
 * Makes the chat list's rows: a chat_message_item row per message, its bubble side taken from the
 * view type and the list's layout direction (read once, when the row is made).
 */
public final class ChatMessageHolderFactory implements IndexedViewCreator {

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
        return new ChatMessageViewHolder(view, viewType, parent.getLayoutDirection());
    }
}
