// Library code (Play services ListenerHolder registration builder) that the decompiler copied into
// CustomTabsLauncher; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.browser

import checks.Diagnostics
import com.google.android.gms.common.api.internal.f0_2
import com.google.android.gms.common.api.internal.k
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.common.Feature as RequiredFeature

object CustomTabsLauncherLibraryCopies {
    fun buildRegistration(): n_2 {
        // All three parts must be present before the key is read from the holder.
        Diagnostics.expect("Must set register function", (intent as o_2?) != null);
        Diagnostics.expect("Must set unregister function", (endpoint as o_2?) != null);
        Diagnostics.expect("Must set holder", (options as m_2?) != null);
        val key = Diagnostics.checkNotNull(
            (options as m_2).b as k?,
            "Key must not be null"
        )
        val listenerRegistration =
            f0_2(this, options as m_2, extras as Array<RequiredFeature>?, externalBrowser, shareState)
        val unregisterListener = n_2(this, key)
        return n_2(listenerRegistration, unregisterListener)
    }
}
