/*
 * Holds one page of notifications as NotificationMessage entries under type id 3420. mergeField
 * appends one entry for each field 2 in arrival order, and writeTo writes the type id and then
 * every entry again as field 2. appendTo prints the list through FieldAppender after
 * RedactedContent.redactListValues.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The server's answer to a PageRequest of the notification center: the user's notifications from
 * the asked one on (field 2, repeated NotificationMessage 1976). Its type id, 3420, is this build's own.
 */
public final class NotificationList implements ProtocolMessage {
    /**
     * Stays null until the first field 2 arrives; while it is null, writeTo writes only the type
     * id.
     */
    public ArrayList notifications;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3420;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("NotificationList{");
        // Tests isTerse, where the fieldless messages test isShort; when it is set only
        // "NotificationList{..}" is printed.
        if (options.isTerse()) {
            tb.append("..}");
            return;
        }
        new FieldAppender(3, tb, options).appendListField("notifications", RedactedContent.redactListValues(notifications), 2);
        tb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, int protoId) {
        if (protoId != 2) {
            return false;
        }
        if (notifications == null) {
            notifications = new ArrayList();
        }
        // The cast comes before the add, so a result that is not a NotificationMessage throws
        // ClassCastException and leaves the list unchanged.
        notifications.add((NotificationMessage) reader.readMessage(base));
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(NotificationList.class)) {
            throw new RuntimeException(NotificationList.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 3420);
        if (assumedType != null && !assumedType.equals(NotificationList.class)) {
            return;
        }
        if (notifications != null) {
            for (Object entry : notifications) {
                // Entries go out in list order, so reading a written list back gives the same page
                // order.
                out.writeGroup(2, flat, flat ? NotificationMessage.class : null, entry);
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
