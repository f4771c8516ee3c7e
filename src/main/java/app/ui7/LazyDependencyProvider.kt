/*
 * Supplies values on demand from a Context, with kind choosing which: half of a dimension
 * resource, a SharedPreferences file, a cached configuration value, or the result of zw.h_2. Kinds
 * 3 and 7 run the same code. Kinds 5 and 6, and any unlisted kind, throw IllegalArgumentException.
 */
package app.ui7

import android.content.Context
import android.content.SharedPreferences
import com.itsmyride.passenger.R
import y00.o_2
import y00.p_2

class LazyDependencyProvider(
    @JvmField val context: Context,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Returns half of size_S; for example, a 16px dimension yields 8.0.
            0 -> context.resources.getDimension(
                R.dimen.size_S
            ) / 2.0f
            1 -> context.resources.getDimension(
                R.dimen.size_XS
            ) / 2.0f

            // Mode 0 equals Context.MODE_PRIVATE.
            2 -> context.getSharedPreferences("app_info", 0)

            3 -> {
                // p_2.c is a shared cache: once it is set, later calls skip the preference read.
                var config: p_2? = p_2.c
                if (config == null) {
                    val prefs: SharedPreferences = o_2(context).a
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    var loaded: p_2? = null
                    // Without a stored key_publishable_key nothing is built, and the exception
                    // below is thrown; key_account_id may be null.
                    if (publishableKey != null) {
                        loaded = p_2(publishableKey, prefs.getString("key_account_id", null))
                    }
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    // The value is cached only after a successful load, so a failed call tries the
                    // read again next time.
                    p_2.c = loaded
                    config = loaded
                }
                config.a
            }

            4 -> context.getSharedPreferences(
                "FraudDetectionDataStore", Context.MODE_PRIVATE
            )

            7 -> {
                var config: p_2? = p_2.c
                if (config == null) {
                    val prefs: SharedPreferences = o_2(context).a
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    var loaded: p_2? = null
                    if (publishableKey != null) {
                        loaded = p_2(publishableKey, prefs.getString("key_account_id", null))
                    }
                    if (loaded == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    p_2.c = loaded
                    config = loaded
                }
                config.a
            }

            8 -> zw.h_2(context)
            else -> throw IllegalArgumentException("kind " + kind)
        }
    }
}
