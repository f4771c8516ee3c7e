/*
 * invoke returns a different object depending on index. Index 0 returns the CrashReporter
 * instance, after first submitting an f_2 task to the core's common workers that carries the
 * STANDBY_BUCKET label and the bucket as a decimal string. Index 1 returns the UiModeManager
 * system service. Any other index returns a ContextModeController on Android S and later, or a
 * FallbackModeController on earlier versions.
 */
package app.data2

import android.app.UiModeManager
import android.os.Build
import androidx.fragment.app.f_2
import com.lanviren.taxi.customer.application.PassengerApp
import crash.CrashReporter
import modes.ContextModeController
import modes.FallbackModeController
import modules.ProviderModule
import power.StandbyBuckets

class ProviderFactory(val app: PassengerApp, val index: Int) : Function0<Any> {

    /**
     * Fixes index 2, so this factory yields a mode controller; the prefs argument is not used.
     */
    constructor(prefs: ProviderModule, app: PassengerApp) : this(app, 2)

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val result = CrashReporter.getInstance()
                val minSdk = StandbyBuckets.currentBucket(app)
                // When currentBucket returns null, nothing is submitted and the reporter is
                // returned unchanged.
                if (minSdk != null) {
                    val core = result.core
                    val value = minSdk.toInt().toString()
                    core.workers.common.submit(f_2(core, "STANDBY_BUCKET", value, 15))
                }
                return result
            }
            1 -> return app.getSystemService("uimode") as UiModeManager
            else ->
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    ContextModeController(app)
                else
                    FallbackModeController()
        }
    }
}
