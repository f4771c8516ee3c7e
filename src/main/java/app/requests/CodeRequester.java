package app.requests;

import reactive.Observable;
import app.data.TypedValue2;

/** Asks the server to send a verification code to a phone or e-mail; source names the screen asking. */
public interface CodeRequester {
    Observable requestCode(TypedValue2 target, String source);
}
