// Stand-in for the Stripe Android SDK's StripeIntent, which is not served here: only its next-action
// types, each with its API code (a) and the list of all of them (n0) that the next-action parser
// searches by code.
package com.stripe.android.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface StripeIntent {

    /** Type of the next action to perform, in the SDK's order. */
    enum NextActionType {
        RedirectToUrl("redirect_to_url"),
        UseStripeSdk("use_stripe_sdk"),
        DisplayOxxoDetails("oxxo_display_details"),
        AlipayRedirect("alipay_handle_redirect"),
        BlikAuthorize("blik_authorize"),
        WeChatPayRedirect("wechat_pay_redirect_to_android_app"),
        VerifyWithMicrodeposits("verify_with_microdeposits"),
        UpiAwaitNotification("upi_await_notification"),
        CashAppRedirect("cashapp_handle_redirect_or_display_qr_code"),
        DisplayBoletoDetails("boleto_display_details"),
        DisplayKonbiniDetails("konbini_display_details"),
        DisplayMultibancoDetails("multibanco_display_details"),
        DisplayPayNowDetails("paynow_display_qr_code"),
        DisplayPromptPayDetails("promptpay_display_qr_code"),
        SwishRedirect("swish_handle_redirect_or_display_qr_code");

        /** All types, in order. */
        public static final List<NextActionType> n0 = Collections.unmodifiableList(Arrays.asList(values()));

        /** The type's code in the API's JSON. */
        public final String a;

        NextActionType(String code) {
            this.a = code;
        }

        @Override
        public String toString() {
            return a;
        }
    }
}
