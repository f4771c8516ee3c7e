/*
 * Collects the passenger's payment accounts: each field-2 entry read appends one
 * ApiPaymentAccount, and writeTo writes type id 1110 as field 1 followed by one group per account
 * in list order. An empty list is valid, so the message always counts as initialized.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

// Field tag 2 (each account, ApiPaymentAccount 1111) is this build's choice; 1110 is the id
// SessionModule registers its handler for.
/** The server's list of the passenger's payment accounts (1110), each routed by its payment type. */
public final class AccountListResponse implements ProtocolMessage {
    public ArrayList accounts = new ArrayList();

    @Override
    public int getId() {
        return 1110;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        // Only the number of accounts is printed, whatever the options ask for.
        sb.append("AccountListResponse{accounts=" + accounts.size() + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field other than 2 is reported as not handled.
        if (fieldNumber != 2) {
            return false;
        }
        // Appends rather than replaces, so three field-2 entries give three accounts in arrival
        // order; the cast throws ClassCastException if the reader builds another type.
        accounts.add((ApiPaymentAccount) reader.readMessage(registry));
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        out.writeInt32(1, 1110);
        // The list is untyped, so each element is cast back while writing; an element of another
        // type throws partway through the output.
        for (Object account : accounts) {
            out.writeGroup(2, protect, protect ? ApiPaymentAccount.class : null, (ApiPaymentAccount) account);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
