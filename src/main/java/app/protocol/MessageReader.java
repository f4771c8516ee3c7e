package app.protocol;

import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads messages in the protocol's wire format from a stream: tag = (field << 3) | wire type,
 * varints, little-endian fixed64/fixed32, length-delimited strings and bytes, and nested messages
 * as groups (start tag 3, end tag 4). Every message starts with field 1, its type id, which the
 * registry turns into an empty message that then reads its own fields through mergeField.
 * Read errors are thrown as the unchecked MessageParseException.
 */
public class MessageReader {
    private static final int VARINT = 0;
    private static final int FIXED64 = 1;
    private static final int LENGTH_DELIMITED = 2;
    private static final int START_GROUP = 3;
    private static final int END_GROUP = 4;
    private static final int FIXED32 = 5;

    private final InputStream in;
    // The wire type of the tag read last, so a field's value can be skipped.
    private int lastWireType;

    public MessageReader(InputStream in) {
        this.in = in;
    }

    /** Reads one whole top-level message, up to the end of the stream. Null for an empty stream. */
    public ProtocolMessage read(BaseViewPresenter registry) {
        int tag = readTagOrEnd();
        if (tag == -1) {
            return null;
        }
        ProtocolMessage message = startMessage(tag, registry);
        while (true) {
            tag = readTagOrEnd();
            if (tag == -1) {
                break;
            }
            if (lastWireType == END_GROUP) {
                throw new MessageParseException("Unexpected end-group tag in a top-level message");
            }
            mergeField(message, registry, tag);
        }
        return message == null ? null : finish(message);
    }

    /**
     * Reads a nested message, just after its start-group tag, up to the matching end-group tag.
     * A group that holds only id 1 stands for a null message.
     */
    public ProtocolMessage readMessage(BaseViewPresenter registry) {
        int tag = readTag();
        if (lastWireType == END_GROUP) {
            return null;
        }
        ProtocolMessage message = startMessage(tag, registry);
        while (true) {
            tag = readTag();
            if (lastWireType == END_GROUP) {
                break;
            }
            mergeField(message, registry, tag);
        }
        return message == null ? null : finish(message);
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() {
        int length = readInt32();
        if (length < 0) {
            throw new MessageParseException("Negative length " + length);
        }
        byte[] bytes = new byte[length];
        int offset = 0;
        try {
            while (offset < length) {
                int n = in.read(bytes, offset, length - offset);
                if (n < 0) {
                    throw new MessageParseException("Stream ended inside a " + length + "-byte field");
                }
                offset += n;
            }
        } catch (IOException e) {
            throw new MessageParseException("Read failed", e);
        }
        return bytes;
    }

    public boolean readBool() {
        return readVarint64() != 0;
    }

    public int readInt32() {
        return (int) readVarint64();
    }

    public int readInt() {
        return readInt32();
    }

    public int readEnum() {
        return readInt32();
    }

    public long readInt64() {
        return readVarint64();
    }

    public long readLong() {
        return readInt64();
    }

    public double readDouble() {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= ((long) readRawByte()) << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public float readFloat() {
        int bits = 0;
        for (int i = 0; i < 4; i++) {
            bits |= readRawByte() << (8 * i);
        }
        return Float.intBitsToFloat(bits);
    }

    // Reads field 1 and builds the empty message it names; null for id 1 (a null message).
    private ProtocolMessage startMessage(int tag, BaseViewPresenter registry) {
        if (tag >>> 3 != 1 || lastWireType != VARINT) {
            throw new MessageParseException("A message must start with its id, got tag " + tag);
        }
        int id = readInt32();
        if (id == 1) {
            return null;
        }
        Object builder = registry.maybeAdapter instanceof Map ? ((Map<?, ?>) registry.maybeAdapter).get(id) : null;
        if (!(builder instanceof MessageBuilder)) {
            throw new MessageParseException("Unknown message id " + id);
        }
        return ((MessageBuilder) builder).build();
    }

    private void mergeField(ProtocolMessage message, BaseViewPresenter registry, int tag) {
        int wireType = lastWireType;
        boolean known;
        try {
            known = message != null && message.mergeField(this, registry, tag >>> 3);
        } catch (IOException e) {
            throw new MessageParseException("Failed to read field " + (tag >>> 3), e);
        }
        if (!known) {
            skipField(wireType);
        }
    }

    private ProtocolMessage finish(ProtocolMessage message) {
        if (!message.isInitialized()) {
            throw new MessageParseException("Message " + message.getClass().getSimpleName() + " lacks required fields");
        }
        return message;
    }

    private void skipField(int wireType) {
        switch (wireType) {
            case VARINT:
                readVarint64();
                break;
            case FIXED64:
                for (int i = 0; i < 8; i++) readRawByte();
                break;
            case LENGTH_DELIMITED:
                readBytes();
                break;
            case START_GROUP:
                // Skips everything up to the matching end-group tag.
                while (true) {
                    readTag();
                    if (lastWireType == END_GROUP) {
                        break;
                    }
                    skipField(lastWireType);
                }
                break;
            case FIXED32:
                for (int i = 0; i < 4; i++) readRawByte();
                break;
            default:
                throw new MessageParseException("Unknown wire type " + wireType);
        }
    }

    private int readTag() {
        int tag = readTagOrEnd();
        if (tag == -1) {
            throw new MessageParseException("Stream ended inside a message");
        }
        return tag;
    }

    // The next tag, or -1 at the end of the stream.
    private int readTagOrEnd() {
        int first;
        try {
            first = in.read();
        } catch (IOException e) {
            throw new MessageParseException("Read failed", e);
        }
        if (first == -1) {
            return -1;
        }
        long tag = first & 0x7f;
        if ((first & 0x80) != 0) {
            tag |= readVarint64Rest(7);
        }
        lastWireType = (int) (tag & 7);
        return (int) tag;
    }

    private long readVarint64() {
        return readVarint64Rest(0);
    }

    // Reads varint bytes, placing the first one at bit shift.
    private long readVarint64Rest(int shift) {
        long result = 0;
        while (shift < 64) {
            int b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
            shift += 7;
        }
        throw new MessageParseException("Malformed varint");
    }

    private int readRawByte() {
        int b;
        try {
            b = in.read();
        } catch (IOException e) {
            throw new MessageParseException("Read failed", e);
        }
        if (b == -1) {
            throw new MessageParseException("Stream ended inside a value");
        }
        return b;
    }
}
