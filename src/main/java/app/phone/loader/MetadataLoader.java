package app.phone.loader;

/**
 * Names the phone-number metadata resource files: each file is the prefix followed by "_" and its
 * key (a region code or a calling code), for example ".../PhoneNumberMetadataProto_DE".
 */
public final class MetadataLoader {
    public final String prefix;
    public final int kind;

    public MetadataLoader(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    /** The resource path of the metadata file for key. */
    public String getFor(Object key) {
        return prefix + "_" + key;
    }
}
