package emulator;

import java.lang.reflect.Method;

import reactive.Single;

/** Tells an emulator by the system property an emulator's kernel sets (ro.kernel.qemu is 1). */
public final class QemuPropertyCheck implements EmulatorCheck {

    private static boolean detect() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return "1".equals(get.invoke(null, "ro.kernel.qemu"));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    @Override
    public Single check() {
        return Single.create(emitter -> emitter.onSuccess(detect()));
    }
}
