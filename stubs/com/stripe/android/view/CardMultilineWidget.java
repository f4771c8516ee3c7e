// Stand-in for the Stripe Android SDK's CardMultilineWidget, which is not served here: an empty
// vertical layout. Card entry through Stripe is not available, so u0 (the SDK's slot for the
// entered card) stays null unless its owner sets it.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardMultilineWidget extends LinearLayout {
    public Object u0;
    public boolean showErrorIcon;

    public CardMultilineWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setShouldShowErrorIcon$payments_core_release(boolean show) {
        this.showErrorIcon = show;
    }
}
