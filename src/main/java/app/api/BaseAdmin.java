/*
 * Reads, writes and prints message 239's single field, the phone, so that staff subclasses can
 * reuse its handling. Reading goes through mergeField one field number at a time. Writing goes
 * through writeTo, which puts out the type id only for an exact BaseAdmin and then calls
 * writeContents. The text form adds the name and braces only for an exact BaseAdmin, so a subclass
 * gets just "phone=...".
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 239, the staff profile that Admin, Dispatcher and ObsoleteCompanyManagerUser extend: the
 * phone to call (optional). A subclass writes its own id and text braces; this part then adds only
 * its fields.
 */
public class BaseAdmin implements ProtocolMessage {
    public String phone;

    @Override
    public int getId() {
        return 239;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        // False for any subclass instance; that subclass's appendTo then supplies the name and
        // braces.
        boolean own = getClass() == BaseAdmin.class;
        if (own) {
            sb.append("BaseAdmin{");
            // Short mode is checked only for an exact BaseAdmin; a subclass must do its own check.
            if (options.isShort()) {
                sb.append("..}");
                return;
            }
        }
        // A null phone prints as "phone=null".
        sb.append("phone=" + phone);
        if (own) {
            sb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Any other number returns false, so a subclass or the reader can take it.
        if (fieldNumber == 22) {
            phone = reader.readString();
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (getClass() == BaseAdmin.class) {
            // Only an exact BaseAdmin checks selfClass here; for a subclass this check is skipped.
            if (selfClass != null && !selfClass.equals(BaseAdmin.class)) {
                throw new RuntimeException(BaseAdmin.class + " does not extends " + selfClass);
            }
            out.writeInt32(1, 239);
        }
        writeContents(out, protect, selfClass);
    }

    /** Writes the fields of this part: phone. */
    public void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null phone writes nothing, and reading that back leaves phone null.
        if (phone != null) {
            out.writeString(22, phone);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
