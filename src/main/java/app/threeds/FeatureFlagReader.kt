/*
 * Groups several unrelated callback implementations in one class, and the integer kind picks which
 * stored value getFlagValue returns. Shared instances for kinds 1 to 17 sit in the companion
 * object. getFlagValue first touches FlagRegistry.flags and a holder object, then reads one value
 * and casts it. The class also supplies clock-based times, passes module version lookups on to
 * DynamicModules, turns an authentication JSON payload into an AuthResult, turns a settings JSON
 * into CrashSettings, and maps a BankLoginState to a BankLoginModel. Apart from kind, no state is
 * kept between calls.
 */
package app.threeds

import android.content.Context

import androidx.fragment.app.f0_2

import authresult.Ares
import authresult.AuthError
import authresult.AuthResult
import authresult.MessageExtension

import banking.BankLoginState
import banking.LoginStatus

import bankui.BankLoginModel

import androidx.collection.MutableIntList as IntBuffer
import androidx.collection.MutableScatterSet as ObjectHashSet
import collection.ScatterTables

import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n8
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.u8_2

import crashreport.CrashSettings
import crashreport.SettingsParser

import features.CollectFlags

import java.util.concurrent.TimeUnit

import jsonutil.JsonUtils

import lookup.StringResolver

import mapping.ModelMapper

import measurement.FlagRegistry
import measurement.FlagSupplier
import measurement.ValueSupplier

import model.ApiModel

import modules.DynamicModules
import modules.VersionLookup

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import parser.ModelParser

import parsing.ParseContext

import session.SessionConfig

import timeutil.TimeOffsets

import timing.TimeProvider

/**
 * Shared implementation of several small callbacks; [kind] selects which flag [getFlagValue] reads.
 */
class FeatureFlagReader(@JvmField val kind: Int) : ModelParser, FlagSupplier, ValueSupplier, StringResolver,
    VersionLookup, TimeProvider, SettingsParser, ModelMapper {

    /**
     * The default kind 25 matches no branch in getFlagValue, so this instance reads the same value
     * as the else branch.
     */
    constructor() : this(25) {
        IntBuffer(16)
        ScatterTables.emptyGroup
        ObjectHashSet<Any>()
    }

    /**
     * Result types by kind: 2, 13, 14, 15 and 16 give Boolean; 3, 5 and 10 give Int; 4, 9, 11 and
     * 12 give String?; 6, 7, 8 and every other kind give Long. If the stored value has another
     * type, the cast throws ClassCastException.
     */
    override fun getFlagValue(): Any? {
        when (kind) {
            2 -> {
                FlagRegistry.flags
                s8_2.b.get()
                return u8_2.c.b() as Boolean
            }
            3 -> {
                FlagRegistry.flags
                f7_2.b.get()
                // toInt keeps only the low 32 bits, so a stored 4294967297L comes back as 1.
                return (h7_2.o0.b() as Long).toInt()
            }
            4 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.N.b() as String?
            }
            5 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return (h7_2.P.b() as Long).toInt()
            }
            6 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.f0.b() as Long
            }
            7 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.V.b() as Long
            }
            8 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.m.b() as Long
            }
            9 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.g.b() as String?
            }
            10 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return (h7_2.q.b() as Long).toInt()
            }
            11 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.c0.b() as String?
            }
            12 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.b0.b() as String?
            }
            13 -> {
                FlagRegistry.flags
                f7_2.b.get()
                return h7_2.c.b() as Boolean
            }
            14 -> {
                FlagRegistry.flags
                // Kinds 14 and 15 cast a nested field of their holder instead of calling get()
                // before they read the value.
                m8_2.b.a.a as n8
                return o8_2.a.b() as Boolean
            }
            15 -> {
                FlagRegistry.flags
                k9_2.b.a.a as l9_2
                return m9_2.a.b() as Boolean
            }
            16 -> {
                FlagRegistry.flags
                s8_2.b.get()
                return u8_2.e.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                f7_2.b.get()
                // Kinds 1 and 17 (LONG_FLAG and FALLBACK_LONG_FLAG), the default 25 and any
                // unlisted kind all end up here and read the same value.
                return h7_2.a.b() as Long
            }
        }
    }

    /**
     * Wall-clock milliseconds since the epoch, so the value can jump if the device clock changes.
     */
    override val currentTime: Long
        get() = System.currentTimeMillis()

    /**
     * One hour after now: the current milliseconds plus 3,600,000.
     */
    override val maxBookingTime: Long
        get() = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)

    /**
     * Minus twelve hours is -43,200,000 ms, and the offset is then subtracted; an offset of
     * 3,600,000 gives -46,800,000.
     */
    override val minDelay: Long
        get() = TimeUnit.HOURS.toMillis(-12) - TimeOffsets.offsetMillis()

    override fun getBooleanResource(
        context: Context,
        name: String,
        defaultResult: Boolean,
    ): Int {
        // Passes defaultResult through to DynamicModules.getRemoteVersion and returns its Int
        // unchanged.
        return DynamicModules.getRemoteVersion(context, name, defaultResult)
    }

    override fun getResourceId(
        context: Context,
        name: String,
    ): Int {
        // Returns the local version that DynamicModules reports for the named module.
        return DynamicModules.getLocalVersion(context, name)
    }

    override fun getStringOrNull(
        namespace: String,
        key: String,
    ): String? {
        // Returns null for every namespace and key.
        return null
    }

    @Throws(JSONException::class)
    override fun parseAuthentication(json: JSONObject): ApiModel {
        // The fields id, created, livemode and source are required, and getString, getLong and
        // getBoolean throw JSONException when any of them is missing.
        val threeDSServerTransID = json.getString("id")
        val created = json.getLong("created")
        val livemode = json.getBoolean("livemode")
        val source = json.getString("source")
        // optString gives an empty string rather than null when state is absent.
        val state = json.optString("state")
        // ares stays null when the payload has no ares object; when one is present, acsTransID,
        // messageType and messageVersion are required inside it.
        val ares = json.optJSONObject("ares")?.let { ares ->
            Ares(
                JsonUtils.optString("threeDSServerTransID", ares),
                JsonUtils.optString("acsChallengeMandated", ares),
                JsonUtils.optString("acsSignedContent", ares),
                ares.getString("acsTransID"),
                JsonUtils.optString("acsURL", ares),
                JsonUtils.optString("authenticationType", ares),
                JsonUtils.optString("cardholderInfo", ares),
                ares.optJSONArray("messageExtension")?.let { messageExtensions ->
                    (0 until messageExtensions.length())
                        .mapNotNull { index -> messageExtensions.optJSONObject(index) }
                        .map { me ->
                            // Flatten the "data" object into a string map, one entry per key
                            val data = me.optJSONObject("data")?.let { dataJson ->
                                val names = dataJson.names() ?: JSONArray()
                                (0 until names.length())
                                    .map { index -> names.getString(index) }
                                    .map { key -> mapOf(key to dataJson.getString(key)) }
                                    .fold(emptyMap<String, String>()) { acc, entry -> acc + entry }
                            } ?: emptyMap()
                            // criticalityIndicator falls back to false when absent; the data map
                            // is empty when there is no data object. Example: data
                            // {"a":"1","b":"2"} folds to {a=1, b=2}.
                            MessageExtension(
                                JsonUtils.optString("name", me),
                                me.optBoolean("criticalityIndicator"),
                                JsonUtils.optString("id", me),
                                data.toMap()
                            )
                        }
                },
                ares.getString("messageType"),
                ares.getString("messageVersion"),
                JsonUtils.optString("sdkTransID", ares),
                JsonUtils.optString("transStatus", ares)
            )
        }

        // error stays null when absent; when present, the ids, codes, description, detail and
        // message fields read with getString are required.
        val error = json.optJSONObject("error")?.let { err ->
            AuthError(
                err.getString("threeDSServerTransID"),
                JsonUtils.optString("acsTransID", err),
                JsonUtils.optString("dsTransID", err),
                err.getString("errorCode"),
                err.getString("errorComponent"),
                err.getString("errorDescription"),
                err.getString("errorDetail"),
                JsonUtils.optString("errorMessageType", err),
                err.getString("messageType"),
                err.getString("messageVersion"),
                JsonUtils.optString("sdkTransID", err)
            )
        }

        val fallbackRedirectUrl = JsonUtils.optString("fallback_redirect_url", json)
        val creq = JsonUtils.optString("creq", json)

        // Arguments follow the AuthResult constructor order: the id comes first and livemode comes
        // after state, not in the order the fields were read.
        return AuthResult(
            threeDSServerTransID,
            ares,
            created,
            source,
            state,
            livemode,
            error,
            fallbackRedirectUrl,
            creq
        )
    }

    @Throws(JSONException::class)
    override fun parse(
        parseContext: ParseContext,
        config: JSONObject,
    ): CrashSettings {
        config.optInt(
            "settings_version",
            0
        )
        // cache_duration is used as seconds, since the expiry fallback multiplies it by 1000
        // before adding it to a millisecond time.
        val cacheDuration = config.optInt(
            "cache_duration",
            3600
        )
        // Rate and backoff settings default to 10.0 per minute, a base of 1.2 and 60-second steps
        // when their keys are absent.
        val onDemandUploadRatePerMinute = config.optDouble(
            "on_demand_upload_rate_per_minute",
            10.0
        )
        val onDemandBackoffBase = config.optDouble(
            "on_demand_backoff_base",
            1.2
        )
        val onDemandBackoffStepDurationSeconds = config.optInt(
            "on_demand_backoff_step_duration_seconds",
            60
        )
        // Both branches pass false. When session is missing, optInt on an empty object yields the
        // default, so the limit is 8.
        val sessions = if (!config.has("session")) {
            SessionConfig(
                JSONObject().optInt(
                    "max_custom_exception_events",
                    8
                ),
                false
            )
        } else {
            SessionConfig(
                config.getJSONObject("session").optInt(
                    "max_custom_exception_events",
                    8
                ),
                false
            )
        }
        // features is required; getJSONObject throws JSONException when it is absent. Inside it,
        // collect_reports defaults to true and the other two default to false.
        val features = config.getJSONObject("features").let {
            CollectFlags(
                it.optBoolean(
                    "collect_reports",
                    true
                ),
                it.optBoolean(
                    "collect_anrs",
                    false
                ),
                it.optBoolean(
                    "collect_build_ids",
                    false
                )
            )
        }
        // An explicit expires_at wins. Otherwise the value is the current milliseconds plus
        // cacheDuration times 1000; with the default 3600 that is now plus 3,600,000.
        val expiresAtSeconds = config.let {
            if (it.has("expires_at")) {
                it.optLong("expires_at")
            } else {
                // The 1000L makes the multiplication Long, so a large duration such as 3,000,000
                // does not overflow Int.
                System.currentTimeMillis() + cacheDuration * 1000L
            }
        }
        // expiresAtSeconds goes first, followed by the session, the features and the three
        // on-demand upload values.
        return CrashSettings(
            expiresAtSeconds,
            sessions,
            features,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Does nothing on attach.
     */
    override fun onFragmentAttached(f: f0_2) {}

    override fun apply(input: Any?): Any? {
        // A non-BankLoginState input throws ClassCastException, and a null input fails this cast
        // too.
        input as BankLoginState
        // Remaining attempts are computed only when hasAttemptLimit is exactly true, so
        // maxAttempts 5 with usedAttempts 2 gives 3, while false or null gives null. The last
        // argument is true only for LoginStatus.ACTIVE.
        return BankLoginModel(
            input.signOutUrl,
            input.bankLoginAttempts,
            input.bankLoginUrl,
            input.bankLoginSuspended,
            input.failedAttemptsBank,
            input.isVerified,
            if (input.hasAttemptLimit == true) input.maxAttempts - input.usedAttempts.toInt() else null,
            input.showResendBtn,
            input.status == LoginStatus.ACTIVE
        )
    }

    /**
     * These are shared instances, one per kind from 1 to 17, so callers reuse them instead of
     * constructing new readers.
     */
    companion object {
        @JvmField
        val LONG_FLAG = FeatureFlagReader(1)

        @JvmField
        val BOOLEAN_FLAG = FeatureFlagReader(2)

        @JvmField
        val INT_FLAG = FeatureFlagReader(3)

        @JvmField
        val STRING_FLAG = FeatureFlagReader(4)

        @JvmField
        val SECOND_INT_FLAG = FeatureFlagReader(5)

        @JvmField
        val SECOND_LONG_FLAG = FeatureFlagReader(6)

        @JvmField
        val THIRD_LONG_FLAG = FeatureFlagReader(7)

        @JvmField
        val FOURTH_LONG_FLAG = FeatureFlagReader(8)

        @JvmField
        val SECOND_STRING_FLAG = FeatureFlagReader(9)

        @JvmField
        val THIRD_INT_FLAG = FeatureFlagReader(10)

        @JvmField
        val THIRD_STRING_FLAG = FeatureFlagReader(11)

        @JvmField
        val FOURTH_STRING_FLAG = FeatureFlagReader(12)

        @JvmField
        val SECOND_BOOLEAN_FLAG = FeatureFlagReader(13)

        @JvmField
        val THIRD_BOOLEAN_FLAG = FeatureFlagReader(14)

        @JvmField
        val FOURTH_BOOLEAN_FLAG = FeatureFlagReader(15)

        @JvmField
        val FIFTH_BOOLEAN_FLAG = FeatureFlagReader(16)

        @JvmField
        val FALLBACK_LONG_FLAG = FeatureFlagReader(17)
    }
}
