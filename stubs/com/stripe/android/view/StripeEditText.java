// Stand-in for the Stripe Android SDK's StripeEditText, which is not served here: a plain
// AppCompat text field with the SDK's after-text-changed listener slot (j0), which callers fill
// and call themselves.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StripeEditText extends AppCompatEditText {
    /** Gets the whole text after each change. */
    public interface AfterTextChangedListener {
        void a(String text);
    }

    public AfterTextChangedListener j0;

    public StripeEditText(Context context) {
        super(context);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldShowError(boolean show) {
        setError(show ? getText() : null);
    }
}
