package app.providers.card;

import app.billing.TopUpResult;

/** A wallet top-up answer for a bank card; link opens the 3-D Secure page, or is null. */
public class CardResult extends TopUpResult {
    public String link;
}
