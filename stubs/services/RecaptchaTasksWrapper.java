// Stand-in for the reCAPTCHA Enterprise tasks client holder, which is not served here: it only
// holds the (stand-in) tasks client it is given, which answers that reCAPTCHA is not available.
package services;

import com.google.android.recaptcha.RecaptchaTasksClient;

/** Holds the reCAPTCHA tasks client the app requests tokens from. */
public class RecaptchaTasksWrapper {
    public final RecaptchaTasksClient tasksClient;

    public RecaptchaTasksWrapper(RecaptchaTasksClient tasksClient) {
        this.tasksClient = tasksClient;
    }
}
