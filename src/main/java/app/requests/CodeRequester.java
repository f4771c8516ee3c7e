package app.requests;

import reactive.Observable;
import app.verification.VerificationTarget;

/** Asks the server to send a verification code to a phone or e-mail; source names the screen asking. */
public interface CodeRequester {
    Observable requestCode(VerificationTarget target, String source);
}
