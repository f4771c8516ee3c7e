package app.login;

/** A way to sign in that the sign-in chooser can offer, in the order its labels are picked by. */
public enum LoginOption {
    PRIMARY,
    SMS_CODE,
    CALL_CODE,
    ACCOUNT,
    LINK,
    SOCIAL,
    PARTNER,
    COMPANY,
    GUEST,
    EXTERNAL
}
