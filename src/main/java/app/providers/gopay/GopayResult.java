package app.providers.gopay;

import app.billing.TopUpResult;

/** A wallet top-up answer for GoPay: link opens GoPay to finish the payment, or is null. */
public class GopayResult extends TopUpResult {
    public String link;
}
