/*
 * Lazily supplies a TextViewAdapter around the tip_button view found inside the given button, as a
 * Function0 that TipViewHolder wraps in a LazyImpl to defer the lookup.
 */
package com.lanviren.taxi.passenger.view;

import android.widget.Button;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import widget.TextViewAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TipButtonText extends Lambda implements Function0 {
    public final Button button;

    public TipButtonText(Button button) {
        super(0);
        this.button = button;
    }

    @Override
    public Object invoke() {
        return new TextViewAdapter<>((TextView) button.findViewById(R.id.tip_button));
    }

}
