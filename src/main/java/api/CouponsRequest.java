/*
 * An empty request, message 3452. It has no fields, so it is always complete, decodes nothing and
 * writes only its type id under tag 1.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;

// Type id 3452 is this build's choice; the server answers with CouponsResponse (3453).
/** Asks the server for the user's coupons. */
public class CouponsRequest implements ProtocolMessage {
    @Override
    public int getId() {
        return 3452;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("CouponsRequest{}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) {
        // Returns false for every tag, since the request carries no data.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws java.io.IOException {
        out.writeInt32(1, 3452);
    }

    @Override
    public String toString() {
        // Returns the fixed text directly; it is the same text appendTo builds.
        return "CouponsRequest{}";
    }
}
