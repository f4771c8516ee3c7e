/*
 * Carries one referral code string, read by mergeField and written by writeTo after the type id;
 * toString goes through appendTo with default options.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 3455 and field tag 2 are this build's choice.
/** The user's referral code (the answer to ReferralsRequest, 3454), which friends join with. */
public class ReferralsResponse implements ProtocolMessage {
    public String code;

    @Override
    public int getId() {
        return 3455;
    }

    @Override
    public boolean isInitialized() {
        // A response counts as complete only once the code is set.
        return code != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ReferralsResponse{code=" + code + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Only field 2 is taken; other tags return false and leave code as it was.
        if (fieldNumber != 2) {
            return false;
        }
        code = reader.readString();
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Writes field 1 and then the code, without consulting protect or selfClass.
        out.writeInt32(1, 3455);
        out.writeString(2, code);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
