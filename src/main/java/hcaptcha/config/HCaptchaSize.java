package hcaptcha.config;

// Size of the hCaptcha widget; serialized as "invisible", "normal" and "compact".
public enum HCaptchaSize {
    INVISIBLE,
    NORMAL,
    COMPACT
}
