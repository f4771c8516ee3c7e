package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import core.UnmatchedBranchException;
import se.StyledTextBinding;
import ui.ButtonItemPresenter;

public final class CardExpirationView extends StyledTextBinding<TextView> {
    public CardExpirationView(View view, int textViewId) {
        super(view, textViewId);
    }

    @Override
    public int getExpirationStyle(ButtonItemPresenter.ButtonItemState state) {
        int style;
        // Ordinals 0 and 1 share the normal style, and 2 gets the expired style. Any further state
        // throws UnmatchedBranchException, so a new state needs a case here.
        switch (state.ordinal()) {
            case 0:
            case 1:
                style = R.style.card_expiration;
                break;
            case 2:
                style = R.style.card_expiration_expired;
                break;
            default:
                throw new UnmatchedBranchException(4);
        }

        return style;
    }
}
