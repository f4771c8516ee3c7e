/*
 * A protocol message with two optional strings under id 3365: the account name in field 2 and the
 * language in field 3. mergeField fills one field per call from the reader. writeTo puts the id in
 * field 1, then each string that is set. appendTo prints both values unless short printing is
 * asked for.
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
 * The payload of a delete-account request: the encoded account name and language.
 */
public class AccountData implements ProtocolMessage {
    public String accountName;
    public String language;

    @Override
    public int getId() {
        return 3365;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AccountData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // String.valueOf prints an unset field as null rather than failing.
        sb.append("accountName=").append(String.valueOf(accountName));
        sb.append(", language=").append(String.valueOf(language));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                accountName = reader.readString();
                return true;
            case 3:
                language = reader.readString();
                return true;
            default:
                // Any other field number returns false and leaves both fields untouched.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(AccountData.class)) {
            throw new RuntimeException(AccountData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3365);
        // Null fields are left out of the output, so a message written with only language set
        // reads back with accountName null.
        if (accountName != null) out.writeString(2, accountName);
        if (language != null) out.writeString(3, language);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
