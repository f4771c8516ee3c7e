// Stand-in for the Stripe Android SDK's CountryTextInputLayout, which is not served here: a
// material text input layout that keeps the selected country code; B1 is the SDK's slot for the
// layout of one country row.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class CountryTextInputLayout extends TextInputLayout {
    public int B1 = android.R.layout.simple_list_item_1;
    public String selectedCountryCode;

    public CountryTextInputLayout(Context context) {
        super(context);
    }

    public CountryTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
