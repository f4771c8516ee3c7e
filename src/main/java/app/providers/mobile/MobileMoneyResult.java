package app.providers.mobile;

import app.billing.TopUpResult;

/** A wallet top-up answer for mobile money (MTN, M-Pesa): link opens the page that finishes the payment, or is null. */
public class MobileMoneyResult extends TopUpResult {
    public String link;
}
