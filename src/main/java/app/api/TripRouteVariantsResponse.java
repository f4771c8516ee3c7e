/*
 * Carries a list of Route messages in field 2 and nothing else, so isInitialized is always true.
 * mergeField appends one Route for each occurrence of field 2, writeTo writes the routes back in
 * list order after the id field, and appendTo prints the redacted list that toString reuses.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Route;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class TripRouteVariantsResponse implements ProtocolMessage {
    /**
     * Null until the first field 2 is read; writeTo writes nothing for a null list, just as for an
     * empty one.
     */
    public ArrayList routes;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        // Message id written into field 1 at the start of writeTo.
        return 298;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("TripRouteVariantsResponse{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        // The single field is printed through redactListValues with field number 2.
        new LocationCallbackRemover(3, builder, options).appendListField("routes", RedactedContent.redactListValues(this.routes), 2);
        builder.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) {
        // Any number other than 2 returns false without reading from messageReader.
        if (fieldNumber != 2) {
            return false;
        }
        if (this.routes == null) {
            this.routes = new ArrayList();
        }
        this.routes.add((Route) messageReader.readMessage(baseViewPresenter));
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(TripRouteVariantsResponse.class)) {
            delegatingAdapter.writeEnum(1, 298);
            if (cls != null && cls.equals(TripRouteVariantsResponse.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            if (this.routes != null) {
                // Routes are written in stored order, so reading and then writing keeps their
                // order.
                for (Route paymentAmount : (ArrayList<Route>) this.routes) {
                    delegatingAdapter.writeGroup(2, withType, withType ? Route.class : null, paymentAmount);
                }
            }
            return;
        }
        // Reached only when cls is neither null nor TripRouteVariantsResponse.
        throw new RuntimeException(Strings.concat(String.valueOf(TripRouteVariantsResponse.class), " does not extends ", String.valueOf(cls)));
    }

    /**
     * Reuses appendTo with PrintOptions.DEFAULT, so the string carries redacted values.
     */
    @Override // java.lang.Object
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
