package app.providers.fawry;

import app.billing.TopUpResult;

/** A wallet top-up answer for Fawry: link is the page where the user finishes the payment. */
public class FawryResult extends TopUpResult {
    public String link;
}
