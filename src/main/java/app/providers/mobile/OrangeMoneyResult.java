package app.providers.mobile;

import app.billing.TopUpResult;

/** A wallet top-up answer for Orange Money: link opens the page that finishes the payment, or is null. */
public class OrangeMoneyResult extends TopUpResult {
    public String link;
}
