package metadatasource;

/**
 * Where the phone number metadata comes from: the reader of the metadata, the loader that opens its
 * files and the provider of the file names. The metadata service reads through it.
 */
public final class MetadataSource {
    public final Object reader;
    public final Object loader;
    public final Object provider;

    public MetadataSource(Object reader, Object loader, Object provider) {
        this.reader = reader;
        this.loader = loader;
        this.provider = provider;
    }
}
