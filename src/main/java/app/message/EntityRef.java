/*
 * Holds one optional 64-bit id for the message with type id 3394. The id is read from and written
 * to field 2, and field 1 carries the type id.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A reference to a stored entity by its id.
 */
public class EntityRef implements ProtocolMessage {
    /**
     * Boxed so that null can mean no id was sent. An id of 0 is still a real value and gets
     * written.
     */
    public Long id;

    @Override
    public int getId() {
        return 3394;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("EntityRef{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("id=").append(String.valueOf(id));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The long that is read is boxed into id, and a second field 2 replaces the first.
                id = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(EntityRef.class)) {
            throw new RuntimeException(EntityRef.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3394);
        // id is unboxed only after the null check, so an unset id writes nothing instead of
        // throwing. For example, id 42 writes field 2 as 42 and prints as "EntityRef{id=42}".
        if (id != null) out.writeInt64(2, id);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
