/*
 * Carries one company document as a protocol message: mergeField fills it field by field, writeTo
 * writes it back with the type id 145 as field 1, and copy gives an independent instance to edit.
 * Fields at their default (null, false or zero) are not written, and reading starts from those
 * same defaults, so a write followed by a read gives equal values. A write can't do without id:
 * isInitialized reports it and writeTo throws when it is missing.
 */
package app.api;

import api.DocumentType;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

/**
 * Message 145: a document that the company asks of the passenger (an identification, a text value, a
 * picture): its id, code and type, the value given and how a text value is checked, whether it is
 * optional, locked or enabled, its expiry date and the times it was made, changed and synced.
 * id is required; a code of 0 means none.
 */
public class CompanyDocument implements ProtocolMessage {
    public String id;
    public int code;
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

    /**
     * Leaves every field at its default, the state mergeField expects before reading.
     */
    public CompanyDocument() {
        super();
    }

    /** A copy that can be edited without touching this document. */
    public final CompanyDocument copy() {
        // Every field is a primitive, a String, an enum or a Long, none of which can be changed in
        // place, so copying references is enough for the copy and this document to be edited
        // apart.
        CompanyDocument copy = new CompanyDocument();
        copy.id = id;
        copy.code = code;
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
        // Returns a fresh copy on each call, so changes made to the snapshot never reach this
        // document.
        return copy();
    }

    @Override
    public final int getId() {
        return 145;
    }

    @Override
    public final boolean isInitialized() {
        // Only id is checked; a document that has nothing but an id passes.
        return id != null;
    }

    /** Enums go by their wire codes: type by ordinal + 1, contentType by its value; unknown codes leave null. */
    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws IOException {
        switch (field) {
            case 2: id = reader.readString(); return true;
            case 3: code = reader.readInt32(); return true;
            case 4: {
                int c = reader.readEnum();
                // Example: wire code 1 gives values()[0] and code values().length gives the last
                // constant; 0, negative and larger codes give null rather than an index error.
                type = c >= 1 && c <= DocumentType.values().length ? DocumentType.values()[c - 1] : null;
                return true;
            }
            case 5: {
                int c = reader.readEnum();
                // Reset first so that a code matching no constant leaves null, not the value of an
                // earlier read; if two constants shared a code, the later one would win.
                contentType = null;
                for (ContentType t : ContentType.values()) {
                    if (t.value == c) contentType = t;
                }
                return true;
            }
            case 6: value = reader.readString(); return true;
            case 7: validationPattern = reader.readString(); return true;
            case 8: optional = reader.readBool(); return true;
            case 9: locked = reader.readBool(); return true;
            case 10: enabled = reader.readBool(); return true;
            case 11: expiryDate = reader.readInt64(); return true;
            case 12: timestamp = reader.readInt64(); return true;
            case 13: timestampEditable = reader.readBool(); return true;
            case 14: createdAt = reader.readInt64(); return true;
            case 15: syncTime = reader.readInt64(); return true;
            default: return false;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        // A null class skips the check; any class other than this one stops the write before
        // anything is written.
        if (type != null && !type.equals(CompanyDocument.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(CompanyDocument.class), " does not extends ", String.valueOf(type)));
        }
        writer.writeEnum(1, 145);
        if (id == null) {
            throw new RequiredFieldException("CompanyDocument", "id");
        }
        writer.writeString(2, id);
        // A code of 0 is skipped, so a reader gets the default 0 back; the same holds below for
        // false flags, null values and a zero createdAt or syncTime.
        if (code != 0) writer.writeInt32(3, code);
        // Mirrors mergeField: the first constant goes out as 1, so 0 never names a constant.
        if (this.type != null) writer.writeInt32(4, this.type.ordinal() + 1);
        if (contentType != null) writer.writeInt32(5, contentType.value);
        if (value != null) writer.writeString(6, value);
        if (validationPattern != null) writer.writeString(7, validationPattern);
        if (optional) writer.writeBool(8, true);
        if (locked) writer.writeBool(9, true);
        if (enabled) writer.writeBool(10, true);
        if (expiryDate != null) writer.writeInt64(11, expiryDate);
        if (timestamp != null) writer.writeInt64(12, timestamp);
        if (timestampEditable) writer.writeBool(13, true);
        if (createdAt != 0) writer.writeInt64(14, createdAt);
        if (syncTime != 0) writer.writeInt64(15, syncTime);
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("CompanyDocument{");
        // The shortened form prints only the type name, as CompanyDocument{..}.
        if (options.isShortened()) {
            builder.append("..}");
            return;
        }
        // Only id, code, type, contentType, locked and enabled are printed; value, the pattern and
        // the times are left out.
        builder.append("id*=").append(id).append(", code=").append(String.valueOf(code))
                .append(", type=").append(String.valueOf(type)).append(", contentType=").append(String.valueOf(contentType))
                .append(", locked=").append(String.valueOf(locked)).append(", enabled=").append(String.valueOf(enabled)).append("}");
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
