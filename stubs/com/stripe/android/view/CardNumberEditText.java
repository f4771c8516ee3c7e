// Stand-in for the Stripe Android SDK's CardNumberEditText, which is not served here: a plain text
// field for the card number; J0 is the SDK's slot for the detected card brand, set by its owner.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class CardNumberEditText extends StripeEditText {
    public Object J0;

    public CardNumberEditText(Context context) {
        super(context);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
