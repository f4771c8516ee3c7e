package emulator;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.File;

import reactive.Single;

/**
 * Tells an emulator by one more sign: kind 0 by the files emulator images carry, any other kind
 * by the network operator name emulators report ("Android").
 */
public final class VariantEmulatorCheck implements EmulatorCheck {
    private static final String[] EMULATOR_FILES = {
        "/dev/socket/qemud",
        "/dev/qemu_pipe",
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/qemu-props",
    };

    public final Context context;
    public final int kind;

    public VariantEmulatorCheck(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    private boolean detect() {
        if (kind == 0) {
            for (String path : EMULATOR_FILES) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
    }

    @Override
    public Single check() {
        return Single.create(emitter -> emitter.onSuccess(detect()));
    }
}
