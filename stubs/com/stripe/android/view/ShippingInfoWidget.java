// Stand-in for the Stripe Android SDK's ShippingInfoWidget, which is not served here: an empty
// vertical layout that its owner fills with the address fields.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShippingInfoWidget extends LinearLayout {
    public ShippingInfoWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ShippingInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
