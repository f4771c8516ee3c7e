/*
 * Saves an enum under a preference key as its code string and records that code in the shared map
 * at the same time. Reads build a lazy chain that tries a cached value first and then the stored
 * string, and the chain resolves the result against the supplied enum list.
 */
package app.connectivity
import app.connectivity.MemoryValueSupplier as CachedValueSupplier
import app.prefs.Preferences

import java.util.LinkedHashMap
import logging.Logger
import maybeops.DeferredMaybe
import maybeops.MaybeOperator
import prefs.StoredStringSupplier
import enums.EnumResolveFunction
import reactive.Observable as MaybeStream

object EnumPrefs {
    @JvmField
    val log = Logger.create(EnumPrefs::class.java)

    @JvmField
    val cache = LinkedHashMap<String, String>()

    @JvmStatic
    fun putEnum(sharedPreferences: PrefsHolder, key: String, enum: StoredEnum) {
        sharedPreferences.prefs.edit().putString(key, enum.code()).apply()
        // The in-memory map is written right away, even though apply() commits the preference
        // asynchronously.
        cache[key] = enum.code()
    }

    // Looks the value up in the cache first, then in the preferences, and resolves it to an enum
    @JvmStatic
    fun getEnum(
        sharedPreferences: PrefsHolder,
        key: String,
        enumsSupplier: () -> List<StoredEnum>
    ): MaybeStream<*> {
        val cached = com.bumptech.glide.d_2.o(DeferredMaybe(CachedValueSupplier(key, 0), 1))
        val stored = com.bumptech.glide.d_2.o(DeferredMaybe(StoredStringSupplier(2, sharedPreferences.prefs, key), 1))
        // switchIfEmpty reads the stored preference only when the cached lookup produces no value.
        val value = cached.switchIfEmpty(stored)
        return com.bumptech.glide.d_2.o(MaybeOperator(value, EnumResolveFunction(2, enumsSupplier, key), 0))
    }
}
