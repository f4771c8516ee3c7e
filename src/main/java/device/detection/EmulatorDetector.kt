/*
 * Produces a Single<Boolean> from a device check, picking the check task by mode. toSingle wraps a
 * DeviceCheckTask that is given this detector, and therefore its Context and mode, in a
 * CallableWrapper, then passes that to d_2.q to get the Single. The companion exposes fixed arrays
 * of serial strings, SIM and phone numbers, and package names as shared public constants.
 */
package device.detection

import android.content.Context
import checks.DeviceCheckTask
import reactive.Single
import operators.CallableWrapper

class EmulatorDetector(@JvmField val context: Context, @JvmField val mode: Int) : SingleProvider<Boolean> {
    companion object {
        @JvmField
        val emulatorSerials = arrayOf("000000000000000", "e236e0728c92b092", "012345678912345")
        @JvmField
        val emulatorSimNumbers = arrayOf("310260000000000")
        @JvmField
        val emulatorPhoneNumbers =
            arrayOf(
                "15555215554",
                "15555215556",
                "15555215558",
                "15555215560",
                "15555215562",
                "15555215564",
                "15555215566",
                "15555215568",
                "15555215570",
                "15555215572",
                "15555215574",
                "15555215576",
                "15555215578",
                "15555215580",
                "15555215582",
                "15555215584");
        @JvmField
        val emulatorPackages = arrayOf("com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bignox.app")
    }

    /**
     * A fresh Single is built on every call; nothing is cached.
     */
    override fun toSingle(): Single<Boolean> {
        // Mode 0 and every other mode run different check tasks
        return when (mode) {
            // Mode 0 builds task variant 2. Any other value, including negatives, builds variant
            // 3.
            0 -> com.bumptech.glide.d_2.q(CallableWrapper(DeviceCheckTask(this, 2), 2))
            else -> com.bumptech.glide.d_2.q(CallableWrapper(DeviceCheckTask(this, 3), 2))
        }
    }
}
