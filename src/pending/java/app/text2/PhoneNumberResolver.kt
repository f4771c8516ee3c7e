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

class PhoneNumberResolver(private val host: PhoneCallHelper) {

    private val logger = Logger2.forClass(PhoneNumberResolver::class.java)

    fun showError(text: String) {
        host.dial(text)
    }

    /**
     * Returns null when the input is null, fails normalization or parsing, or its country code
     * leads to no region that accepts the number.
     */
    fun createFromInternational(internationalNumber: String?) : TextPair? {
        if (internationalNumber != null) {
            val host = host

            val normalizedNumber = CollectionUtils.normalizeNumber(internationalNumber)
            if (normalizedNumber != null) {
                val phoneUtil = MultiModeFunction.getInstance()

                // A parse failure is logged at debug level and ends the call with null instead of
                // propagating.
                val parsedInternationalNumber = try {
                    phoneUtil.m(normalizedNumber)
                } catch (e: c_2) {
                    host.logger.log(LogLevel.DEBUG, e, "Number parse exception: $normalizedNumber")
                    return null
                }

                val countryCode = parsedInternationalNumber.b
                val possibleRegions = phoneUtil.b[countryCode]
                // With a single candidate region it is used without checking the number. With
                // several, the first whose metadata accepts the number wins. If none does, the
                // result is null.
                val countryV2 = if (possibleRegions != null) {
                    val country = if (possibleRegions.count() == 1) {
                        possibleRegions.first()
                    } else {
                        val nationalNumber = d_2.f(parsedInternationalNumber)
                        var area: String? = null
                        // Picks the first region whose metadata matches the national number
                        for (region in possibleRegions) {
                            val metadata = phoneUtil.d(region)

                            // lookingAt only needs the pattern to match at the start of the
                            // national number, not the whole of it. The other branch needs a match
                            // on b plus at least one of the patterns that follow.
                            val passed = if (metadata.W0) {
                                phoneUtil.e.A(metadata.X0).matcher(nationalNumber).lookingAt()
                            } else {
                                phoneUtil.h(nationalNumber, metadata.b)
                                    && (phoneUtil.h(nationalNumber, metadata.X)
                                    || phoneUtil.h(nationalNumber, metadata.v)
                                    || phoneUtil.h(nationalNumber, metadata.Z)
                                    || phoneUtil.h(nationalNumber, metadata.m0)
                                    || phoneUtil.h(nationalNumber, metadata.k0)
                                    || phoneUtil.h(nationalNumber, metadata.o0)
                                    || phoneUtil.h(nationalNumber, metadata.q0)
                                    || phoneUtil.h(nationalNumber, metadata.u0)
                                    || (if (phoneUtil.h(nationalNumber, metadata.d)) {
                                        if (!metadata.S0) {
                                            phoneUtil.h(nationalNumber, metadata.f)
                                        }
                                        true
                                    } else {
                                        !metadata.S0 && phoneUtil.h(nationalNumber, metadata.f)
                                    }))
                            }
                            if (passed) {
                                area = region
                                break
                            }
                        }
                        area
                    }
                    country
                } else {
                    d_2.h.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ")")
                    null
                }
                if (countryV2 != null) {
                    // National number, prefixed with its leading zeros when it has them
                    val formattedNumberBuilder = StringBuilder()
                    // Without this prefix, a number stored with leading zeros would lose them,
                    // because c holds the number without them.
                    if (parsedInternationalNumber.f) {
                        formattedNumberBuilder.append(kotlin.text.w_2.j(parsedInternationalNumber.w, "0"))
                    }
                    formattedNumberBuilder.append(parsedInternationalNumber.c)
                    val nationalNumber = formattedNumberBuilder.toString()

                    // One AndroidPhoneCode is cached per region, so repeated lookups for a region
                    // share an instance.
                    val country2 = host.callCache.getOrPut(countryV2) {
                        AndroidPhoneCode(countryV2)
                    }

                    return ParsedPhoneNumber(host, country2, nationalNumber)
                }
            }
        }

        return null
    }

    /**
     * Returns null if either argument is null or the national number does not normalize.
     */
    fun createFromNational(country: AndroidPhoneCode?, national: String?) : TextPair? {
        if (country != null && national != null) {
            val normalizedNational = CollectionUtils.normalizeNumber(national)
            if (normalizedNational != null) {
                val host = host

                return ParsedPhoneNumber(host, country, national)
            }
        }
        return null
    }

    fun getPhoneCode(): AndroidPhoneCode {
        val defaultRegion = host.defaultRegion
        return defaultRegion.value
    }

    fun sendSms(internationalNumber: String) {
        val host = host
        val sms = Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets the intent start from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The number becomes the scheme-specific part of an "sms:" URI and is encoded by
            // fromParts.
            data = Uri.fromParts("sms", internationalNumber, null)
        }

        AppUtils.startActivitySafely(host.context, sms, R.string.Toast_SmsFailed)
    }
}
