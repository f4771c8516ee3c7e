/*
 * Wraps one region code for phone entry. Construction looks up a flag number for the region in the
 * shared CountryRegistry. The calling code and "+" prefix come from libphonenumber, and localized
 * country names are cached in registry-wide state that every instance shares.
 */
package app.data2

import app.country.CountryRegistry
import lazies.Lazies
import java.util.Locale
import java.util.logging.Level

class AndroidPhoneCode(region: String) {
    val regionCode: String = region
    val flag: FlagImage

    init {
        CountryRegistry.instance = Lazies.orCreate(CountryRegistry.instance, jx.b_2(6)) as CountryRegistry
        // If flags holds no Int for the region, the cast fails and construction throws.
        val number = CountryRegistry.instance.flags[region] as Int
        flag = FlagImage(number)
    }

    fun getCountryCallingCode(): Int {
        val metadata = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
        if (!metadata.supportedRegions.contains(regionCode)) {
            java.util.logging.Logger.getLogger(AndroidPhoneCode::class.java.name).log(
                Level.WARNING,
                "Invalid or missing region code ($regionCode) provided."
            )
            // Unsupported regions give 0, so getInternationalPrefix then yields "+0".
            return 0
        }
        // For example, "DE" gives 49 and so the prefix "+49".
        return metadata.getCountryCodeForRegion(regionCode)
    }

    fun getInternationalPrefix(): String = "+${getCountryCallingCode()}"

    /**
     * Returns the localized country name in the current default [Locale].
     */
    fun getCountryName(): String {
        CountryRegistry.instance = Lazies.orCreate(CountryRegistry.instance, jx.b_2(6)) as CountryRegistry
        val cache = CountryRegistry.displayNames
        val locale = Locale.getDefault()
        val displayCountry: String
        // The cache holds names for one locale only, so a locale change empties it for every
        // region, not just this one.
        if (locale != CountryRegistry.displayLocale) {
            // The cached names belong to another locale, so start over
            CountryRegistry.displayLocale = locale
            cache.clear()
            // For "DE" under an English locale this yields "Germany", which is stored for later
            // calls.
            displayCountry = Locale("", regionCode).getDisplayCountry(locale)
            cache[regionCode] = displayCountry
        } else {
            val cached = cache[regionCode] as String?
            if (cached == null) {
                displayCountry = Locale("", regionCode).getDisplayCountry(locale)
                cache[regionCode] = displayCountry
            } else {
                displayCountry = cached
            }
        }
        return displayCountry
    }

    override fun toString(): String = "AndroidPhoneCode(region='$regionCode')"
}
