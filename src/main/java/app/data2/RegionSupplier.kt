/*
 * Supplies values for PhoneCallHelper by kind. Kind 0 picks one default AndroidPhoneCode for the
 * device, and any other kind builds one for every supported region. Both read the owner's
 * supportedRegions value as a set of region codes.
 */
package app.data2
import app.data2.SupplierFactory as x_2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class RegionSupplier(private val owner: PhoneCallHelper, private val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            val telephonyManager =
                owner.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val validRegions = (owner.supportedRegions as a70.x_2).value as Set<String>

            val simRegion = telephonyManager.simCountryIso?.uppercase(Locale.ROOT)

            // The SIM country wins over the network country. For example, SIM "fr" becomes "FR"
            // and is used if supported; otherwise network "de" becomes "DE".
            val region = if (simRegion != null && simRegion in validRegions) {
                simRegion
            } else {
                val networkRegion =
                    telephonyManager.networkCountryIso?.uppercase(Locale.ROOT)
                if (networkRegion != null && networkRegion in validRegions) {
                    networkRegion
                } else {
                    "US" // Falls back to US when neither ISO code is supported or available
                }
            }

            AndroidPhoneCode(region)
        }

        else -> {
            val validRegions = (owner.supportedRegions as a70.x_2).value as Set<String>
            // Every region in the set needs a flag entry, because each AndroidPhoneCode looks one
            // up.
            ArrayList(validRegions.map { AndroidPhoneCode(it) })
        }
    }
}
