package hcaptcha.config;

// Orientation of the hCaptcha challenge.
public enum HCaptchaOrientation {
    PORTRAIT,
    LANDSCAPE
}
