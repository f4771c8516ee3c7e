/*
 * Holds one process-wide registry, reachable through the static instance field, that owns a
 * metadata cache, an alternate-formats cache and a loader for the phone-number metadata resource.
 * The constructor creates further objects but stores none of them, so the three final fields are
 * the registry's whole kept state.
 */
package app.phone.metadata;

import app.factories.IndexedFactory;
import app.util3.LazyValue;
import app.phone.loader.MetadataLoader;
import app.phone.source.AlternateFormatsCache;
import app.phone.source.MetadataCache;
import app.support.IndexedProvider;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataRegistry {

    /**
     * Created eagerly when the class initializes. The public constructor still allows separate
     * registries, each with its own caches.
     */
    public static final PhoneMetadataRegistry instance = new PhoneMetadataRegistry();

    public final MetadataCache metadataCache = new MetadataCache();
    public final AlternateFormatsCache alternateFormatsCache = new AlternateFormatsCache();

    public final MetadataLoader metadataLoader = new MetadataLoader(
            "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", 2
    );

    public PhoneMetadataRegistry() {
        new LazyValue(new IndexedFactory(14));
        new LazyValue(new IndexedProvider(14));
        // Lookup tables for short numbers and alternate formats are built but not kept.
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
