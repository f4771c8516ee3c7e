/*
 * Holds the coupons decoded from repeated tag 2, kept in wire order. writeTo writes the type id
 * 3453 under tag 1 and then one tag-2 group per coupon.
 */
package api;

import app.api.BaseCoupon;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Type id 3453 and field tag 2 (each coupon, BaseCoupon 270) are this build's choice.
/** The user's coupons (the answer to CouponsRequest, 3452). */
public class CouponsResponse implements ProtocolMessage {
    /**
     * Final and created empty, so an answer with no coupons decodes to an empty list, and writeTo
     * then writes only tag 1.
     */
    public final List<BaseCoupon> coupons = new ArrayList<>();

    @Override
    public int getId() {
        return 3453;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        // Prints only the number of coupons, not their contents.
        sb.append("CouponsResponse{coupons=" + coupons.size() + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // Each tag-2 entry appends one BaseCoupon and never replaces earlier ones; a nested
        // message of another type throws ClassCastException.
        coupons.add((BaseCoupon) reader.readMessage(registry));
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        out.writeInt32(1, 3453);
        for (BaseCoupon coupon : coupons) {
            out.writeGroup(2, protect, protect ? BaseCoupon.class : null, coupon);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
