/*
 * Turns a preferences map into a binary stream and back through DataOutputStream and
 * DataInputStream. The layout is an int entry count, then for each entry the key in modified
 * UTF-8, one type byte and the value; a string set adds an int size before its strings. readFrom
 * picks what to read from the type byte alone, so it must use the same tags and order as writeTo.
 */
package app.datastore.preferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes the preferences file: a map of key to value, where a value is a boolean, int,
 * long, float, double, string or set of strings. An empty file is the empty map.
 */
public final class PreferencesFileSerializer {

    /**
     * The one shared serializer, since the constructor is private.
     */
    public static final PreferencesFileSerializer instance = new PreferencesFileSerializer();

    /**
     * These tags are written to files, so renumbering them makes files written earlier unreadable.
     */
    private static final int BOOLEAN = 0, INT = 1, LONG = 2, FLOAT = 3, DOUBLE = 4, STRING = 5, STRING_SET = 6;

    private PreferencesFileSerializer() {
    }

    /** The preferences of a file that does not exist yet. */
    public Map<String, Object> getDefaultValue() {
        return Collections.emptyMap();
    }

    public Map<String, Object> readFrom(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        // LinkedHashMap keeps the file's entry order; a key repeated in the file keeps its last
        // value.
        Map<String, Object> values = new LinkedHashMap<>();
        int count;
        try {
            // Only a stream that ends before the count's four bytes, such as an empty file, gives
            // the empty map; an end of stream later on reaches the caller as EOFException.
            count = in.readInt();
        } catch (java.io.EOFException empty) {
            return values;
        }
        for (int i = 0; i < count; i++) {
            String key = in.readUTF();
            int type = in.readByte();
            switch (type) {
                case BOOLEAN: values.put(key, in.readBoolean()); break;
                case INT: values.put(key, in.readInt()); break;
                case LONG: values.put(key, in.readLong()); break;
                case FLOAT: values.put(key, in.readFloat()); break;
                case DOUBLE: values.put(key, in.readDouble()); break;
                case STRING: values.put(key, in.readUTF()); break;
                case STRING_SET: {
                    int size = in.readInt();
                    Set<String> set = new LinkedHashSet<>();
                    for (int j = 0; j < size; j++) {
                        set.add(in.readUTF());
                    }
                    values.put(key, set);
                    break;
                }
                default:
                    // An unknown tag ends the read with IOException, and later entries are not
                    // read.
                    throw new IOException("Unknown preference value type " + type + " of " + key);
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    public void writeTo(Map<String, Object> values, OutputStream output) throws IOException {
        DataOutputStream out = new DataOutputStream(output);
        // For example {"a": 5} takes 12 bytes: the count (4), "a" with its 2-byte length (3), tag
        // 1 (1) and the int 5 (4).
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            out.writeUTF(entry.getKey());
            if (value instanceof Boolean) {
                out.writeByte(BOOLEAN);
                out.writeBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                out.writeByte(INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeByte(LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Float) {
                out.writeByte(FLOAT);
                out.writeFloat((Float) value);
            } else if (value instanceof Double) {
                out.writeByte(DOUBLE);
                out.writeDouble((Double) value);
            } else if (value instanceof String) {
                out.writeByte(STRING);
                out.writeUTF((String) value);
            } else if (value instanceof Set) {
                out.writeByte(STRING_SET);
                // The cast is unchecked, so a non-string element throws ClassCastException in the
                // loop after the earlier bytes are written.
                Set<String> set = (Set<String>) value;
                out.writeInt(set.size());
                for (String item : set) {
                    out.writeUTF(item);
                }
            } else {
                // Any other value, null included, throws after its key is already on the stream.
                throw new IllegalArgumentException("Unsupported preference value of " + entry.getKey() + ": " + value);
            }
        }
        // Flushes the caller's stream but does not close it.
        out.flush();
    }
}
