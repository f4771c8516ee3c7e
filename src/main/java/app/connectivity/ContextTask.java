/*
 * Builds a list of device description entries when called, such as the build model, manufacturer,
 * brand, device, product, OS release and SDK level. The mobile operator name and app standby
 * bucket follow when they are available. Each entry goes through DeviceInfo.addAndroidEntry into
 * one list, and call returns that list. The kind is kept but call does not read it.
 */
package app.connectivity;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.message.StringEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Background work on the application context; kind 0 collects the device description entries
// (ANDROID_MODEL, ANDROID_MANUFACTURER ...).
public final class ContextTask implements Callable<Object> {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() {
        List<StringEntry> entries = new ArrayList<>();
        DeviceInfo.addAndroidEntry("MODEL", Build.MODEL, entries);
        DeviceInfo.addAndroidEntry("MANUFACTURER", Build.MANUFACTURER, entries);
        DeviceInfo.addAndroidEntry("BRAND", Build.BRAND, entries);
        DeviceInfo.addAndroidEntry("DEVICE", Build.DEVICE, entries);
        DeviceInfo.addAndroidEntry("PRODUCT", Build.PRODUCT, entries);
        DeviceInfo.addAndroidEntry("VERSION", Build.VERSION.RELEASE, entries);
        DeviceInfo.addAndroidEntry("SDK", String.valueOf(Build.VERSION.SDK_INT), entries);
        // getSystemService gives null when the device has no telephony service, so the operator
        // entry is then left out.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            DeviceInfo.addAndroidEntry("MOBILE_NETWORK_OPERATOR_NAME", telephony.getNetworkOperatorName(), entries);
        }
        // No STANDBY_BUCKET entry is added when the helper gives null.
        Integer bucket = DeviceInfo.getAppStandbyBucket2(context);
        if (bucket != null) {
            DeviceInfo.addAndroidEntry("STANDBY_BUCKET", String.valueOf(bucket), entries);
        }
        return entries;
    }
}
