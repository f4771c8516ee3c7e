/*
 * Holds a reCAPTCHA tasks client and offers it as a CaptchaClient.
 */
package app.data2

import app.captcha.CaptchaClient
import com.google.android.recaptcha.RecaptchaTasksClient

class RecaptchaClientWrapper(val client: RecaptchaTasksClient) : CaptchaClient
