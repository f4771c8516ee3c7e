package dns;

import caching.ExpiringCache;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import net.zalrorix.records.DnsRecord;

/**
 * Keeps a resolver's caches up to date for one query (host and name server). As a mapping step a
 * response with an error status is remembered in the bad-status cache and fails the chain; as a
 * side step the answer records are kept in the response cache for as long as their shortest TTL.
 */
public final class CacheUpdater implements Function<Object, Object>, Consumer<Object> {
    public final DnsResolver resolver;
    public final CacheKey key;

    public CacheUpdater(DnsResolver resolver, CacheKey key) {
        this.resolver = resolver;
        this.key = key;
    }

    @Override
    public Object apply(Object value) {
        if (value instanceof DnsResponse) {
            DnsResponse response = (DnsResponse) value;
            // Result code 1 is "no error".
            if (response.responseCode != 1) {
                DnsStatusException error = new DnsStatusException(
                        "DNS error status " + response.responseCode + " for " + key, response.responseCode);
                long ttl = ttlMillis(response.answers);
                ((ExpiringCache) resolver.badStatusCache).put(key, error, System.currentTimeMillis(), ttl);
                throw new RuntimeException(error);
            }
        }
        return value;
    }

    @Override
    public void accept(Object records) {
        if (records instanceof List && resolver.responseCache instanceof ExpiringCache) {
            List<?> list = (List<?>) records;
            ((ExpiringCache) resolver.responseCache).put(key, list, System.currentTimeMillis(), ttlMillis(list));
        }
    }

    // The shortest TTL of the records, in milliseconds; 0 when none carries one.
    private static long ttlMillis(List<?> records) {
        long min = -1;
        if (records != null) {
            for (Object record : records) {
                if (record instanceof DnsRecord) {
                    long ttl = ((DnsRecord) record).ttl;
                    if (min < 0 || ttl < min) {
                        min = ttl;
                    }
                }
            }
        }
        return min < 0 ? 0 : min * 1000L;
    }
}
