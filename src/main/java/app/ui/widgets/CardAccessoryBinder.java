package app.ui.widgets;

import android.view.View;

import com.itsmyride.passenger.R;

import app.ui.binding.TextViewBinder;

/** The label under a saved card's number that tells whether it is the default card. */
public final class CardAccessoryBinder extends TextViewBinder {
    public CardAccessoryBinder(View itemView) {
        super(itemView, R.id.card_non_active_option);
    }
}
