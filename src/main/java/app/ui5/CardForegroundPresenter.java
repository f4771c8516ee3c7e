package app.ui5;

import android.view.View;

import com.itsmyride.passenger.R;

import app.ui.binding.ViewBinder;

public final class CardForegroundPresenter extends ViewBinder {
    public final CardViewHolder presenter;
    public final View view2;

    /**
     * Binds the card_non_active_foreground child. view2 keeps the card root, because its selected
     * state decides the tick.
     */
    public CardForegroundPresenter(View view, CardViewHolder cardViewHolder) {
        super(view, R.id.card_non_active_foreground);
        this.view2 = view;
        this.presenter = cardViewHolder;
    }

    @Override
    public final void setVisible(boolean z) {
        super.setVisible(z);
        // The tick is shown only while the foreground is hidden and the card is selected
        this.presenter.getTickView().setVisibility(!z && this.view2.isSelected() ? 0 : 8);
    }
}
