// Stand-in for the Play services reCAPTCHA client, which is not served here: it is never connected
// on this machine, so getService() answers "Not connected".
package app.recaptcha;

import android.os.IBinder;

import common.Aggregator;

/** Client of the Play services reCAPTCHA binder interface. */
public class RecaptchaClient extends Aggregator {
    public static final String DESCRIPTOR = "com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService";

    @Override
    protected Object createService(IBinder binder) {
        return new RecaptchaServiceProxy(binder);
    }
}
