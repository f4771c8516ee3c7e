// Stand-in for the Stripe Android SDK's CvcEditText, which is not served here: a plain CVC field
// that holds its card brand's CVC rule (w0, the card brand is unknown, so the longest CVC is 4
// digits) and a completion callback that callers run when the CVC is full.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CvcEditText extends StripeEditText {
    /** The CVC rule of the card brand. */
    public static final class CvcRule {
        public final int maxLength;

        public CvcRule(int maxLength) {
            this.maxLength = maxLength;
        }

        // Whether the CVC has the brand's longest length.
        public boolean b(String cvc) {
            return cvc != null && cvc.length() == maxLength;
        }
    }

    /** The CVC as typed, normalized to its digits (c). */
    public static final class UnvalidatedCvc {
        public final String c;

        public UnvalidatedCvc(String c) {
            this.c = c;
        }
    }

    public CvcRule w0 = new CvcRule(4);
    private Function0<Unit> completionCallback = () -> Unit.INSTANCE;

    public CvcEditText(Context context) {
        super(context);
    }

    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The field's current CVC.
    public static UnvalidatedCvc e(CvcEditText editText) {
        CharSequence text = editText.getText();
        String raw = text == null ? "" : text.toString();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char ch = raw.charAt(i);
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        return new UnvalidatedCvc(digits.toString());
    }

    public Function0<Unit> getCompletionCallback$payments_core_release() {
        return completionCallback;
    }

    public void setCompletionCallback$payments_core_release(Function0<Unit> callback) {
        this.completionCallback = callback;
    }
}
