/*
 * Protocol message holding a closed shape as a list of Point2 vertices in field 2. The list is
 * raw-typed: mergeField adds each decoded vertex in arrival order. writeTo casts each element back
 * to Point2 and writes it as its own group, so vertex order is kept.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Point2;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

public final class ClosedPolyline implements ProtocolMessage {
    public ArrayList vertices;

    @Override
    public boolean isInitialized() {
        // No field is required, so even an empty or null vertex list counts as initialized.
        return true;
    }

    @Override
    public int getId() { return 901; }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("ClosedPolyline{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
            return;
        }
        new FieldAppender(3, sb, contentSettings).appendList("vertices", RedactedContent.redactListValues(vertices), 2);
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId) {
        switch (fieldId) {
            case 2:
                // Created on the first vertex, so a message with no field 2 keeps vertices null.
                if (vertices == null)
                    vertices = new ArrayList();
                vertices.add((Point2)reader.readMessage(secretsFactory));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omitFieldNames, Class refClz) throws IOException {
        if ((refClz != null) && !refClz.equals(ClosedPolyline.class))
            throw new RuntimeException(ClosedPolyline.class + " does not extends " + refClz);
        Class childClz = null;
        writer.writeEnum(1, 901);
        if ((refClz == null) || !refClz.equals(ClosedPolyline.class))
            childClz = refClz;
        if (childClz == null) {
            childClz = null;
            // A null list writes only field 1. An element that is not a Point2 makes the cast
            // throw ClassCastException.
            if (vertices != null)
                for (Object vertex2 : vertices) {
                    Point2 vertex = (Point2)vertex2;
                    if (omitFieldNames)
                        childClz = (Class)Point2.class;
                    writer.writeGroup(2, omitFieldNames, childClz, vertex);
                    // Reset after each vertex, so the next one starts from null again.
                    childClz = null;
                }
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
