/*
 * Text adapter that colours a transaction amount according to its status.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import binding.StatusTextAdapter;
import ui.ButtonItemPresenter;

public final class AmountTextView extends StatusTextAdapter<TextView> {
    public AmountTextView(View view, int i) {
        super(view, i);
    }

    @Override
    public void bindAmountStatus(ButtonItemPresenter.Status status) {
        int ordinal = status.ordinal();
        // Ordinal 1 gives accent_positive and 2 gives accent_negative. Any other ordinal, such as
        // 0 or 3, gives technical_4.
        int i = ordinal != 1 ? ordinal != 2 ? R.color.technical_4 : R.color.accent_negative : R.color.accent_positive;
        view.setTextColor(rootView.getResources().getColor(i));
    }
}
