package api;

import app.message.Address2;

/**
 * Asks the server to send a sign-in code to a phone number; carries the reCAPTCHA token and,
 * when signing in again, the current access token.
 */
public class PhoneNumberRequest {
    public final String phone;
    public String reCaptchaToken;
    public Address2 accessToken;

    public PhoneNumberRequest(String phone) {
        this.phone = phone;
    }
}
