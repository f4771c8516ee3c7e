package serialization;

/**
 * The serialized form of one class, as a package fragment finds it: the names table it is read
 * with, the class's proto message, the metadata version it was written in and where it came from.
 */
public final class ClassRecord {
    public final Object nameResolver;
    public final Object classProto;
    public final Object metadataVersion;
    public final Object source;

    public ClassRecord(Object nameResolver, Object classProto, Object metadataVersion, Object source) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.source = source;
    }
}
