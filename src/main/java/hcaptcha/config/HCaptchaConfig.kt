/*
 * Holds the settings for one hCaptcha verification as an immutable value that both
 * kotlinx.serialization and Java serialization can carry. Only siteKey is required, and every
 * other field has a default.
 */
package hcaptcha.config

import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * When no locale is passed, it is read from the device default at construction time, so configs
 * built on different devices can differ.
 */
@Serializable
data class HCaptchaConfig(
    val siteKey: String,
    val sentry: Boolean = true,
    val loading: Boolean = true,
    val hideDialog: Boolean = false,
    val rqdata: String? = null,
    val jsSrc: String = "https://js.hcaptcha.com/1/api.js",
    val endpoint: String? = null,
    val reportapi: String? = null,
    val assethost: String? = null,
    val imghost: String? = null,
    val locale: String = Locale.getDefault().language,
    val size: HCaptchaSize = HCaptchaSize.INVISIBLE,
    val orientation: HCaptchaOrientation = HCaptchaOrientation.PORTRAIT,
    val theme: HCaptchaTheme = HCaptchaTheme.LIGHT,
    val host: String? = null,
    val customTheme: String? = null,
    // Not serialized; always null after deserialization.
    @Transient
    val retryPredicate: ((Any?, Any?) -> Boolean)? = null,
    val tokenExpiration: Duration = 120.toDuration(DurationUnit.SECONDS),
    val disableHardwareAcceleration: Boolean = true,
) : java.io.Serializable {
    /**
     * Returns a copy with the loading indicator off and the invisible size, keeping every other
     * setting; the receiver is unchanged.
     */
    fun copyWithInvisibleSize(): HCaptchaConfig = copy(loading = false, size = HCaptchaSize.INVISIBLE)
}
