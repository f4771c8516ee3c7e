package app.providers.pix;

import app.billing.TopUpResult;

/** A wallet top-up answer for Pix: link opens the page that finishes the payment, or is null. */
public class PixResult extends TopUpResult {
    public String link;
}
