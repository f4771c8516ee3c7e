/*
 * A ButtonView for a referral card's share button, built from its view and id.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import se.ButtonView;

/** A referral card's share button. */
public final class ReferralShareButton extends ButtonView<View> {
    public ReferralShareButton(View view, int id) {
        super(view, id);
    }
}
