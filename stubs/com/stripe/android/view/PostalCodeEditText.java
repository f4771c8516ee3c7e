// Stand-in for the Stripe Android SDK's PostalCodeEditText, which is not served here: a plain text field.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class PostalCodeEditText extends StripeEditText {
    public PostalCodeEditText(Context context) {
        super(context);
    }

    public PostalCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
