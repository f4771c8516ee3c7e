// Stand-in for the Stripe Android SDK's BecsDebitAccountNumberEditText, which is not served here: a plain text field.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

public class BecsDebitAccountNumberEditText extends StripeEditText {
    public BecsDebitAccountNumberEditText(Context context) {
        super(context);
    }

    public BecsDebitAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
