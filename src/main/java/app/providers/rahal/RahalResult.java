package app.providers.rahal;

import app.billing.TopUpResult;

/** A wallet top-up answer for Rahal; link opens the page that finishes the payment, or is null. */
public class RahalResult extends TopUpResult {
    public String link;
}
