package app.providers.dana;

import app.billing.TopUpResult;

/** A wallet top-up answer for DANA: link opens the page that finishes the payment, or is null. */
public class DanaResult extends TopUpResult {
    public String link;
}
