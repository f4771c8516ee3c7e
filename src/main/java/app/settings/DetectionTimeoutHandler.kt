/*
 * Handles an emulator or root check that ran past its time limit by storing an UNKNOWN status in
 * preferences and logging a warning; kind 0 stands for the emulator check, and any other kind
 * stands for the root check.
 */
package app.settings

import app.analytics.Analytics as EventLogger
import app.connectivity.EnumPrefs
import app.connectivity.PrefsHolder as Preferences
import root.RootDetector
import root.RootStatus

class DetectionTimeoutHandler(
    @JvmField val preferences: Preferences,
    @JvmField val kind: Int
) : z50.f_2, java.util.function.Consumer<Any> {
    /**
     * The received value is ignored; only kind decides which key and status are written.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                EventLogger.log("DEV_Emulator_Detection_Timeout_Skipped")
                EnumPrefs.putEnum(
                    preferences,
                    "IS_EMULATOR_KEY",
                    EmulatorStatus.UNKNOWN
                )
                SingleHelper.logger.warn(
                    Throwable("Can't check if device is emulator, took more than 1000 ms to check, skipping...")
                )
            }
            else -> {
                // Unlike the emulator branch, this branch logs no analytics event.
                EnumPrefs.putEnum(
                    preferences,
                    "IS_ROOTED_KEY",
                    RootStatus.UNKNOWN
                )
                RootDetector.logger.warn(
                    Throwable("Can't check if device is rooted, took more than 1000 ms to check, skipping...")
                )
            }
        }
    }
}
