// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha), which is not served here: the
// client interface that hands out tokens.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {

    Task<String> executeTask(RecaptchaAction action);

    Task<String> executeTask(RecaptchaAction action, long timeoutMillis);
}
