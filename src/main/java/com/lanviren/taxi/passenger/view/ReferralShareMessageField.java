/*
 * Text adapter for a referral's share message. Its visibility is applied to the enclosing share
 * message container, found from the same root view, so hiding it also hides everything inside that
 * container.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import ext.ViewUtils;
import widget.TextViewAdapter;

public final class ReferralShareMessageField extends TextViewAdapter<TextView> {
    public final View container;

    public ReferralShareMessageField(View view, int id) {
        super(view, id);
        this.container = view.findViewById(R.id.referral_share_message_container);
    }

    @Override
    public void setVisible(boolean visible) {
        View view = this.container;
        ViewUtils.setVisible(view, visible);
    }
}
