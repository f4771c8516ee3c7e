package metadataconfig;

import java.io.InputStream;
import java.util.function.Function;

/**
 * What the phone-number metadata service is built from: the reader of the metadata files, the
 * loader that opens them and the provider of their names. defaults opens them from the class path.
 */
public final class MetadataConfig {
    /** The metadata files' name prefix; a region's file is prefix + "_" + region. */
    public static final String FILE_PREFIX = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";

    public static final MetadataConfig defaults = new MetadataConfig(null,
            (Function<String, InputStream>) MetadataConfig.class::getResourceAsStream,
            (Function<Object, String>) key -> FILE_PREFIX + "_" + key);

    public final Object reader;
    public final Object metadataLoader;
    public final Object provider;

    public MetadataConfig(Object reader, Object metadataLoader, Object provider) {
        this.reader = reader;
        this.metadataLoader = metadataLoader;
        this.provider = provider;
    }
}
