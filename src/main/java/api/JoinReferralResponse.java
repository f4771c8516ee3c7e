/*
 * Carries the server's result for a joined code: a status and, depending on it, a coupon or a
 * referrer address. mergeField fills the fields one tag at a time while reading, writeTo emits the
 * type id and then each set field, and appendTo backs toString.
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

// Type id 3450 and field tags 2 to 4 (declaration order) are this build's choice.
/** The answer to a joined code (JoinReferralRequest, 311): a coupon to redeem or a referrer to record. */
public class JoinReferralResponse implements ProtocolMessage {
    /**
     * Required, as isInitialized checks. On the wire it is the constant's ordinal, so reordering
     * JoinReferralStatus changes what every stored number means.
     */
    public JoinReferralStatus status;
    public Address2 couponId;
    public Address2 referrerId;

    @Override
    public int getId() {
        return 3450;
    }

    @Override
    public boolean isInitialized() {
        return status != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("JoinReferralResponse{status=" + status + ", couponId=" + couponId + ", referrerId=" + referrerId + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Maps the number back by position: 0 is SUCCESS and 3 is EXPIRED.
                status = JoinReferralStatus.values()[reader.readInt32()];
                return true;
            case 3:
                couponId = (Address2) reader.readMessage(registry);
                return true;
            case 4:
                referrerId = (Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Field 1 always holds the type id; writeTo does not consult selfClass.
        out.writeInt32(1, 3450);
        out.writeInt32(2, status.ordinal());
        // Each address is written only when set, so a reader sees no tag and leaves that field
        // null.
        if (couponId != null) {
            out.writeGroup(3, protect, protect ? Address2.class : null, couponId);
        }
        if (referrerId != null) {
            out.writeGroup(4, protect, protect ? Address2.class : null, referrerId);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
