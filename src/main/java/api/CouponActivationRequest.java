/*
 * Wraps a coupon id, a nested Address2, as message 3451. mergeField reads the id from tag 2, and
 * writeTo writes the type id under tag 1 and then the id under tag 2.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 3451 and field tag 2 are this build's choice. The server answers with the coupon (BaseCoupon, 270).
/** Asks the server to activate a coupon for the user. */
public class CouponActivationRequest implements ProtocolMessage {
    public Address2 couponId;

    @Override
    public int getId() {
        return 3451;
    }

    @Override
    public boolean isInitialized() {
        // The message is complete only once a coupon id has been set.
        return couponId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("CouponActivationRequest{couponId=" + couponId + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Only tag 2 is consumed; every other tag, including tag 1 where the type id goes, returns
        // false.
        if (fieldNumber != 2) {
            return false;
        }
        couponId = (Address2) reader.readMessage(registry);
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        out.writeInt32(1, 3451);
        // Address2 is passed as the element class only when protect is true; otherwise null is
        // passed.
        out.writeGroup(2, protect, protect ? Address2.class : null, couponId);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
