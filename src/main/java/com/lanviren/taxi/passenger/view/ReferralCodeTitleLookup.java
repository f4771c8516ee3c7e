/*
 * Defers the lookup of the referral code title view inside one card's root view; it is passed to a
 * Lazy, so the search runs only on first access.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReferralCodeTitleLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View itemView;

    public ReferralCodeTitleLookup(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public TextView invoke() {
        return (TextView) this.itemView.findViewById(R.id.referral_code_title);
    }
}
