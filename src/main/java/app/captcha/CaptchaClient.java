package app.captcha;

/**
 * A ready captcha client, as the sign-in flow keeps it; the wrapper around the reCAPTCHA tasks
 * client is the one kind there is. Callers use no member of it.
 */
public interface CaptchaClient {
}
