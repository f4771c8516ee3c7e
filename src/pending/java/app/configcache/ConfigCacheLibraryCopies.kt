// Library code (Firebase Analytics' EES config cache) that the decompiler copied into ConfigCache; no app code reaches it
// and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.configcache

import cache.MemoryCache
import checks.Diagnostics
import com.google.android.gms.internal.measurement.e0_2

/**
 * Keyed by string, constructed with 20. A miss is filled from the config store, written back, then
 * read from the store's own cache.
 */
class ConfigCache(
    val database: ConfigStore
) : MemoryCache<String, e0_2>(20) {

    override fun loadMissingEntry(key: String): e0_2? {
        Diagnostics.checkNotEmpty(key)
        database.verifyState()
        Diagnostics.checkNotEmpty(key)
        val storage = database.services.storage
        ComponentChecks.checkNotNull(storage)
        // A key with no stored config returns null, and nothing is written back.
        val config = storage.loadConfig(key) ?: return null

        val logs = (database.context as ServiceHost).logs
        ServiceHost.checkInitialized(logs)
        logs.debug.log(key, "Populate EES config from database on cache miss. appId")
        database.storeConfig(key, database.parseConfig(key, config.data as ByteArray))

        val cache = database.cache
        // Copy the entries under the cache lock, then read the key from the copy.
        val snapshot = synchronized(cache.lock) {
            val copy = LinkedHashMap<Any?, Any?>(cache.entries.map.entries.size)
            for (entry in cache.entries.map.entries) {
                copy[entry.key] = entry.value
            }
            copy
        }
        // Read from the copied map, so this is whatever the store write left under the key,
        // possibly null.
        return snapshot[key] as e0_2?
    }
}
