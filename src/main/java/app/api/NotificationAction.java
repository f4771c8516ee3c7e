/*
 * Carries the user's read or archive action on one notification as message 1320. mergeField fills
 * notificationId from field 2 and action from field 3, and isInitialized reports whether both are
 * set. writeTo emits the type id and then both fields in that order, throwing when either is
 * missing.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 1320, sent when the user reads or archives a notification of the notification center:
 * notificationId names it, action says what was done. Both are required.
 */
public final class NotificationAction implements ProtocolMessage {
    public Address2 notificationId;
    public NotificationActionType action;

    public NotificationAction() {
    }

    public NotificationAction(Address2 notificationId, NotificationActionType action) {
        this.notificationId = notificationId;
        this.action = action;
    }

    @Override
    public int getId() {
        return 1320;
    }

    @Override
    public boolean isInitialized() {
        // Both must be non-null; an unknown action code read in mergeField leaves action null, so
        // the message then counts as uninitialized.
        return notificationId != null && action != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("NotificationAction{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("notificationId*=" + notificationId + ", action*=" + action + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                notificationId = (Address2) reader.readMessage(registry);
                return true;
            // Maps the wire code back by scanning every constant: 1 gives READ, 2 gives ARCHIVE,
            // and any other code, such as 5, leaves action null instead of failing.
            case 3: {
                int value = reader.readEnum();
                // Cleared first so that a repeated field 3 with an unknown code does not keep the
                // earlier action.
                action = null;
                for (NotificationActionType type : NotificationActionType.values()) {
                    if (type.value == value) {
                        action = type;
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(NotificationAction.class)) {
            throw new RuntimeException(NotificationAction.class + " does not extends " + selfClass);
        }
        // The type id goes out before the required-field checks, so a throw below happens after it
        // is already written to out.
        out.writeInt32(1, 1320);
        if (notificationId == null) {
            throw new app.protocol.RequiredFieldException("NotificationAction", "notificationId");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, notificationId);
        if (action == null) {
            throw new app.protocol.RequiredFieldException("NotificationAction", "action");
        }
        out.writeInt32(3, action.value);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
