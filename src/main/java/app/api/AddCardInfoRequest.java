/*
 * Carries a list of payment gateway ids under message type id 647. writeTo emits the type id and
 * then each list element in order. mergeField rebuilds the list one element per incoming tag 2,
 * and toString renders the redacted text that appendTo builds. Nothing is required, so
 * isInitialized is always true, and a null or empty list writes only the type id.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

public final class AddCardInfoRequest implements ProtocolMessage {

    /**
     * repeated Address2 paymentGatewayIds = 2
     */
    public ArrayList<Address2> paymentGatewayIds;

    @Override
    public int getId() {
        return 647;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        // A null class skips the type check. Any class other than this one is rejected with a
        // RuntimeException before a single byte is written.
        if (e == null || e.equals(AddCardInfoRequest.class)) {
            output.writeEnum(1, getId());
            if (paymentGatewayIds != null) {
                for (final Address2 item : paymentGatewayIds) {
                    // Elements go out under tag 2 in list order. The element class is passed only
                    // for a delegating write and is null otherwise.
                    output.writeGroup(2, delegatingWrite,
                        delegatingWrite ? Address2.class : null,
                        item);
                }
            }
        } else {
            throw new RuntimeException(AddCardInfoRequest.class + " does not extends " + e);
        }
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("AddCardInfoRequest{");
        // With truncated print options the output is just "AddCardInfoRequest{..}" and the list is
        // never walked.
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            new LocationCallbackRemover(3, content, filter)
                .appendListField("paymentGatewayIds", RedactedContent.redactListValues(paymentGatewayIds), 2);
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position) {
        if (position == 2) {
            // Repeated tag 2 entries accumulate rather than replace one another. The list is
            // created on the first entry and each later entry appends, so three incoming entries
            // give a list of size 3.
            if (paymentGatewayIds == null) {
                paymentGatewayIds = new ArrayList();
            }
            paymentGatewayIds.add((Address2) s.readMessage(callbackOwner));
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        final TextBuilder appendable = new TextBuilder();
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }
}
