/*
 * Text adapter for a transaction date that shows its enabled state only through the text colour.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import widget.TextViewAdapter;

public final class DateTextView extends TextViewAdapter<TextView> {
    public DateTextView(View view, int i) {
        super(view, i);
    }

    /**
     * The base setEnabled is not called: enabled gives technical_1 and disabled gives technical_3.
     */
    @Override
    public void setEnabled(boolean z) {
        ((TextView) this.view).setTextColor(((TextView) this.view).getContext().getResources().getColor(z ? R.color.technical_1 : R.color.technical_3));
    }
}
