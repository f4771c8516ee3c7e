package app.ui5;

import android.view.View;

import app.ui.binding.ViewBinder;
import com.itsmyride.passenger.R;

// The action of a card row (resubmit the card), shown for cards that are disabled, editable or
// expired.
public final class CardActionsHolder extends ViewBinder {
    public final CardViewHolder holder;

    public CardActionsHolder(View itemView, CardViewHolder holder) {
        super(itemView, R.id.card_resubmit);
        this.holder = holder;
    }
}
