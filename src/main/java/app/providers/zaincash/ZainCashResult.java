package app.providers.zaincash;

import app.billing.TopUpResult;

/** A wallet top-up answer for Zain Cash; link opens the page that finishes the payment, or is null. */
public class ZainCashResult extends TopUpResult {
    public String link;
}
