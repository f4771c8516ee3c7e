package model;

/** A request for an SMS sign-in code: the key of the phone the code is sent to. */
public final class PhoneCodeRequest {
    public String phone;
}
