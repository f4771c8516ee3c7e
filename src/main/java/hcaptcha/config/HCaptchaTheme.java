package hcaptcha.config;

// Colour theme of the hCaptcha widget; serialized as "dark", "light" and "contrast".
public enum HCaptchaTheme {
    DARK,
    LIGHT,
    CONTRAST
}
