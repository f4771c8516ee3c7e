/*
 * Wraps a trip card's destination text together with a second destination-address view from the
 * same card, so that showing or hiding the destination always toggles both views together.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import ext.ViewUtils;
import widget.TextViewAdapter;

public final class TripCardDestinationView
extends TextViewAdapter<TextView> {
    public final View destinationAddressView;

    @Override
    public void setVisible(boolean visible) {
        ViewUtils.setVisible(this.textView, visible);
        ViewUtils.setVisible(this.destinationAddressView, visible);
    }

    public TripCardDestinationView(View view, int viewId) {
        super(view, viewId);
        // The second view is looked up from the card root passed in, not from the text view, so
        // both ids must live in the same card layout.
        View view2 = view.findViewById(R.id.trip_card_destination_address);
        this.destinationAddressView = view2;
    }
}
