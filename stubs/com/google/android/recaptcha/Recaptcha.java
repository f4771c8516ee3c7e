// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha), which is not served here. No
// client can be made: the task fails with "reCAPTCHA is not available", so no token is ever issued.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forException(new IllegalStateException("reCAPTCHA is not available"));
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey, long timeoutMillis) {
        return getTasksClient(application, siteKey);
    }
}
