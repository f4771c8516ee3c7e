/*
 * EstimationTripRouteResponse is a message with type id 296. Its only content is an optional Route
 * at field 2. mergeField reads that route as a nested message. writeTo checks the target class,
 * writes the id and then writes the route if it is present. appendTo prints the route after
 * passing it through RedactedContent.redactEntry.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.format.FieldView;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Route;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class EstimationTripRouteResponse implements ProtocolMessage
{
    public Route route;
    
    @Override
    public final boolean isInitialized()
    {
        // Always true, since route is optional and nothing else must be present.
        return true;
    }
    
    @Override
    public final int getId()
    {
        return 296;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("EstimationTripRouteResponse{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        // The route is printed only in the form returned by redactEntry, never directly.
        final ProtocolMessage redactEntry = RedactedContent.redactEntry(this.route);
        final FieldView field = fieldOptions.getField(2);
        // A skipped field prints nothing. A null route prints "route=null" only when the field is
        // marked as set.
        if (!field.isSkipped() && (redactEntry != null || field.isSet())) {
            textFormatter.builder.append("route");
            textFormatter.write("=");
            if (redactEntry == null) {
                textFormatter.write("null");
            }
            else if (field.isLarge()) {
                textFormatter.write("{..}");
            }
            else {
                TensorUtils.dispatch(redactEntry, field, textFormatter);
            }
        }
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) {
        // Only field 2 is claimed; any other number returns false and is left to the caller.
        if (n != 2) {
            return false;
        }
        // A repeated field 2 replaces the route read earlier.
        this.route = (Route)messageReader.readMessage(baseViewPresenter);
        return true;
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // Any class other than null or this one throws a RuntimeException built from both class
        // names.
        if (clazz != null && !clazz.equals(EstimationTripRouteResponse.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(EstimationTripRouteResponse.class), " does not extends ", String.valueOf(clazz)));
        }
        delegatingAdapter.writeEnum(1, 296);
        Object o = clazz;
        // After the check above, o is always null here, so the route block always runs.
        if (clazz != null && clazz.equals(EstimationTripRouteResponse.class)) {
            o = null;
        }
        if (o == null) {
            final Route route = this.route;
            // A null route writes nothing, leaving only the type id in the output.
            if (route != null) {
                delegatingAdapter.writeGroup(2, b, (Class)(b ? Route.class : null), route);
            }
        }
    }
    
    @Override
    public final String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
}
