package checks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.concurrent.Callable;

import app.geo.ViewUtils;
import device.detection.EmulatorDetector;

/**
 * Tells whether the app runs on an emulator. Kind 2 checks the build properties and the installed
 * emulator packages; kind 3 also checks the telephony identifiers that emulators report (when the
 * app may read them).
 */
public final class DeviceCheckTask implements Callable<Boolean> {
    public final EmulatorDetector detector;
    public final int kind;

    public DeviceCheckTask(EmulatorDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        Context context = detector.context;
        if (ViewUtils.isEmulator() || hasEmulatorPackage(context.getPackageManager())) {
            return true;
        }
        return kind == 3 && hasEmulatorTelephony(context);
    }

    private static boolean hasEmulatorPackage(PackageManager packages) {
        for (String name : EmulatorDetector.emulatorPackages) {
            try {
                packages.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not installed.
            }
        }
        return false;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static boolean hasEmulatorTelephony(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return false;
        }
        try {
            return Arrays.asList(EmulatorDetector.emulatorSimNumbers).contains(telephony.getSubscriberId())
                    || Arrays.asList(EmulatorDetector.emulatorPhoneNumbers).contains(telephony.getLine1Number())
                    || Arrays.asList(EmulatorDetector.emulatorSerials).contains(telephony.getDeviceId());
        } catch (SecurityException e) {
            // Without the phone state permission these identifiers cannot be read.
            return false;
        }
    }
}
