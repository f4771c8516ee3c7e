package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import ui.ButtonItemPresenter;
import se.StyledTextBinding;

/**
 * Country name text whose style is chosen from the row's ButtonItemState.
 */
public final class CountryNameField extends StyledTextBinding<TextView> {
    public CountryNameField(View view, int id) {
        super(view, id);
    }

    // Only the first state gets the P1 text style; all others use B1.
    @Override
    public int getTextStyle(ButtonItemPresenter.ButtonItemState buttonItemState) {
        int style = R.style.text_04_B1;
        // This depends on enum order: moving a different state into first place changes which rows
        // get the P1 style.
        if (buttonItemState.ordinal() == 0) {
            style = R.style.text_05_P1;
        }
        return style;
    }
}
