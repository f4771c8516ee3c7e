/*
 * Turns phone number strings into ParsedPhoneNumber values and acts on numbers through the shared
 * PhoneCallHelper host. createFromInternational is the core path: it normalizes the text, parses
 * it with libphonenumber, works out a region code from the country code, and pairs a cached
 * AndroidPhoneCode for that region with the national digits. resolveContact reuses that path as a
 * validity check before formatting, while createFromNational skips any region lookup and uses the
 * country it is given. Dialing and SMS go through the host, whose phoneCodeCache and
 * defaultPhoneCode this class also reads.
 */
package app.text2

import android.content.Intent
import android.net.Uri
import app.data2.AndroidPhoneCode
import app.data2.MultiModeFunction
import app.data2.PhoneCallHelper
import app.callbacks.ParsedPhoneNumber
import app.util.AppUtils
import app.util3.CollectionUtils
import bi.c_2
import com.bumptech.glide.d_2
import com.itsmyride.passenger.R
import java.util.logging.Level
import logging.Logger2
import app.loglevel.LogLevel

class PhoneNumberResolver(val host: PhoneCallHelper) {

    private val logger = Logger2.forClass(PhoneNumberResolver::class.java)

    fun showError(text: String) {
        host.dial(text)
    }

    /** Calls the given number (a company's phone); without a number there is nothing to call. */
    fun resolve(phone: String?) {
        if (phone != null) {
            host.dial(phone)
        }
    }

    /**
     * The company phone as the trip screen shows it: the number, when it parses as
     * createFromInternational parses it, written in the international format ("+44 20 7946 0958");
     * null otherwise. Unlike resolve, it calls no one.
     */
    fun resolveContact(phone: String?): app.contacts.ResolvedContact? {
        // Only a number that createFromInternational accepts, with a region found, goes on; its
        // result is discarded and the number is parsed again for formatting.
        createFromInternational(phone) ?: return null
        val phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
        val text = try {
            phoneUtil.format(
                phoneUtil.parse(CollectionUtils.normalizeNumber(phone), "ZZ"),
                com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: com.google.i18n.phonenumbers.NumberParseException) {
            return null
        }
        return object : app.contacts.ResolvedContact {
            override fun displayName(): String = text
        }
    }

    /**
     * Returns null when the input is null, normalizes to null, fails to parse or maps to no
     * region; otherwise it returns the national digits with the region's AndroidPhoneCode.
     */
    fun createFromInternational(internationalNumber: String?) : TextPair? {
        if (internationalNumber != null) {
            val host = host

            val normalizedNumber = CollectionUtils.normalizeNumber(internationalNumber)
            if (normalizedNumber != null) {
                val phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()

                val parsedInternationalNumber = try {
                    // Region "ZZ" means unknown, so the library accepts only numbers written with
                    // a leading + and country code; a bare national number fails to parse and ends
                    // in null.
                    phoneUtil.parse(normalizedNumber, "ZZ")
                } catch (e: com.google.i18n.phonenumbers.NumberParseException) {
                    (host.logger as logging.Logger).log(LogLevel.DEBUG, e, "Number parse exception: $normalizedNumber")
                    return null
                }

                val countryCode = parsedInternationalNumber.countryCode
                // Country code 44, for example, is shared by several regions, so the number itself
                // decides among them; a country code with no regions gives an empty list, which
                // becomes null so the else branch logs it.
                val possibleRegions = phoneUtil.getRegionCodesForCountryCode(countryCode).takeIf { it.isNotEmpty() }
                val regionCode = if (possibleRegions != null) {
                    val country = if (possibleRegions.count() == 1) {
                        possibleRegions.first()
                    } else {
                        // The library picks the first region whose metadata accepts the number.
                        phoneUtil.getRegionCodeForNumber(parsedInternationalNumber)
                    }
                    country
                } else {
                    java.util.logging.Logger.getLogger(PhoneNumberResolver::class.java.name).log(Level.INFO, "Missing/invalid country_code (" + countryCode + ")")
                    null
                }
                // getRegionCodeForNumber also returns null when no region's metadata accepts the
                // number, so this check covers both branches.
                if (regionCode != null) {
                    // National number, prefixed with its leading zeros when it has them
                    val formattedNumberBuilder = StringBuilder()
                    // Without this prefix, a number stored with leading zeros would lose them,
                    // because nationalNumber holds the number without them.
                    if (parsedInternationalNumber.isItalianLeadingZero) {
                        formattedNumberBuilder.append(kotlin.text.w_2.j(parsedInternationalNumber.numberOfLeadingZeros, "0"))
                    }
                    // For +44 20 7946 0958, nationalNumber is 2079460958, without the national
                    // trunk zero.
                    formattedNumberBuilder.append(parsedInternationalNumber.nationalNumber)
                    val nationalNumber = formattedNumberBuilder.toString()

                    // One AndroidPhoneCode is kept per region code in the host's cache, so later
                    // numbers from the same region share that instance; the cast requires the
                    // cache to be mutable at runtime.
                    val phoneCode = (host.phoneCodeCache as MutableMap<String, AndroidPhoneCode>).getOrPut(regionCode) {
                        AndroidPhoneCode(regionCode)
                    }

                    return ParsedPhoneNumber(host, phoneCode, nationalNumber)
                }
            }
        }

        return null
    }

    /**
     * No parsing or region check happens here: the given country is used as it is and only the
     * national text is normalized; null in either argument, or normalization to null, gives null.
     */
    fun createFromNational(country: AndroidPhoneCode?, national: String?) : TextPair? {
        if (country != null && national != null) {
            val normalizedNational = CollectionUtils.normalizeNumber(national)
            if (normalizedNational != null) {
                val host = host

                return ParsedPhoneNumber(host, country, normalizedNational)
            }
        }
        return null
    }

    fun getPhoneCode(): AndroidPhoneCode {
        val defaultRegion = host.defaultPhoneCode
        // defaultPhoneCode must be either a Kotlin Lazy or a LazyValue, or the cast fails; the
        // resolved value must be an AndroidPhoneCode.
        return (if (defaultRegion is Lazy<*>) defaultRegion.value else (defaultRegion as app.util3.LazyValue).value) as AndroidPhoneCode
    }

    fun sendSms(internationalNumber: String) {
        val host = host
        val sms = Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets the intent start from the host's context even when that context is not
            // an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The number becomes the scheme-specific part of an sms: URI, which names the
            // recipient for the app that handles it.
            data = Uri.fromParts("sms", internationalNumber, null)
        }

        AppUtils.startActivitySafely(host.context, sms, R.string.Toast_SmsFailed)
    }
}
