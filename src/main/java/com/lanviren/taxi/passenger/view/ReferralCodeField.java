/*
 * A text field adapter for a referral card's code that also drives the card's code title, so the
 * two are shown or hidden together.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import ext.ViewUtils;
import widget.TextViewAdapter;

/** A referral card's code: shown or hidden together with the card's code title. */
public final class ReferralCodeField extends TextViewAdapter<TextView> {
    public final PassengerPromosActivity.ReferralViewHolder holder;

    public ReferralCodeField(View view, PassengerPromosActivity.ReferralViewHolder holder, int id) {
        super(view, id);
        this.holder = holder;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The title comes from the holder's referralCodeTitle through getValue() and is cast to
        // View, so that value must be a View.
        ViewUtils.setVisible((View) holder.referralCodeTitle.getValue(), visible);
    }
}
