package metadatautil;

import metadatasource.MetadataSource;

/**
 * The shared phone-number metadata service: the source it reads metadata through and the map from
 * country calling codes to regions. One instance is kept in {@link #instance}.
 */
public final class MetadataService {
    /** The shared instance, set once by its first user. */
    public static MetadataService instance;

    public final MetadataSource source;
    public final Object countryCodeToRegions;

    public MetadataService(MetadataSource source, Object countryCodeToRegions) {
        this.source = source;
        this.countryCodeToRegions = countryCodeToRegions;
    }
}
