package app.api;

/**
 * A document that the company asks of the passenger (an identification, a text value, a
 * picture): its id and type, the value given and how a text value is checked, whether it is
 * optional, locked or enabled, its expiry date and the times it was made, changed and synced.
 */
public class CompanyDocument {
    public String id;
    public DocumentType type;
    public ContentType contentType;
    public String value;
    public String validationPattern;
    public boolean optional;
    public boolean locked;
    public boolean enabled;
    public Long expiryDate;
    public Long timestamp;
    public boolean timestampEditable;
    public long createdAt;
    public long syncTime;

    public CompanyDocument() {
        super();
    }

    /** A copy that can be edited without touching this document. */
    public final CompanyDocument copy() {
        CompanyDocument copy = new CompanyDocument();
        copy.id = id;
        copy.type = type;
        copy.contentType = contentType;
        copy.value = value;
        copy.validationPattern = validationPattern;
        copy.optional = optional;
        copy.locked = locked;
        copy.enabled = enabled;
        copy.expiryDate = expiryDate;
        copy.timestamp = timestamp;
        copy.timestampEditable = timestampEditable;
        copy.createdAt = createdAt;
        copy.syncTime = syncTime;
        return copy;
    }

    /** The document as it is now, for a change to start from. */
    public final CompanyDocument snapshot() {
        return copy();
    }
}
