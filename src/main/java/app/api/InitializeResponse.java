/*
 * Holds the reply to application start-up. It carries an app status, a brand contact and a server
 * id, which are all required, plus an optional update URL, installation id, theme, idle-connection
 * flag and reCaptcha key. mergeField turns tag 2's integer into an AppStatus by a fixed table and
 * reads the other tags directly. writeTo emits id 11, then the fields in tag order, and throws on
 * each required one that is missing. appendTo stars the three required fields and hashes both ids.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import format.FieldFormat;
import java.io.IOException;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;

public final class InitializeResponse implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public AppStatus status;
    public String updateUrl;
    public BrandContact brandContact;
    public Address2 installationId;
    public Address2 serverId;
    public AppTheme appThemes;
    public boolean keepIdleConnection;
    public String reCaptchaEnterpriseApplicationKey;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // These three are the starred fields in appendTo and the ones for which writeTo throws
        // RequiredFieldException.
        return status != null && brandContact != null && serverId != null;
    }

    @Override
    public int getId() {
        return 11;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("InitializeResponse{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            // status is printed as an object field under tag 2, after going through redactObject
            // with level 1.
            appender.appendObjectField("status*", 2, RedactedContent.redactObject(1, status));
            appender.appendStringField(4, "updateUrl", RedactedContent.redactString(1, updateUrl));
            appender.appendField(5, "brandContact*", RedactedContent.redactEntry(brandContact));
            // Both ids go through hashValue, and serverId is starred because it is required.
            appender.appendField(6, "installationId", RedactedContent.hashValue(installationId, 1));
            appender.appendField(7, "serverId*", RedactedContent.hashValue(serverId, 1));
            appender.appendField(9, "appThemes", RedactedContent.redactEntry(appThemes));
            // The boolean is printed through FieldFormat with tag 10.
            FieldFormat.appendBoolean(keepIdleConnection, 1, appender, 10, "keepIdleConnection");
            appender.appendStringField(11, "reCaptchaEnterpriseApplicationKey", RedactedContent.redactString(3, reCaptchaEnterpriseApplicationKey));
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) throws IOException {
        switch (protoId) {
            case 2: {
                // The integer read here is looked up in the table below, for example 3 gives
                // JUST_UPDATED and 5 gives DISABLED.
                final int ordinal = reader.readInt32();
                switch (ordinal) {
                    case 0:
                        status = AppStatus.LATEST;
                        break;
                    case 1:
                        status = AppStatus.OUTDATED;
                        break;
                    case 2:
                        status = AppStatus.UPDATE_AVAILABLE;
                        break;
                    case 3:
                        status = AppStatus.JUST_UPDATED;
                        break;
                    case 4:
                        status = AppStatus.UNKNOWN;
                        break;
                    case 5:
                        status = AppStatus.DISABLED;
                        break;
                    default:
                        // An unrecognised number, for example 9, clears status to null. That makes
                        // isInitialized false and makes a later writeTo throw for status. The
                        // field is still reported as consumed.
                        status = null;
                }
                return true;
            }
            case 4:
                updateUrl = reader.readString();
                return true;
            case 5:
                brandContact = (BrandContact) reader.readMessage(base);
                return true;
            case 6:
                installationId = (Address2) reader.readMessage(base);
                return true;
            case 7:
                serverId = (Address2) reader.readMessage(base);
                return true;
            case 9:
                appThemes = (AppTheme) reader.readMessage(base);
                return true;
            case 10:
                keepIdleConnection = reader.readBool();
                return true;
            case 11:
                reCaptchaEnterpriseApplicationKey = reader.readString();
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing InitializeResponse
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(InitializeResponse.class)) {
            throw new RuntimeException(InitializeResponse.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 11);
        final Class declaredType = !(assumedType != null && assumedType.equals(InitializeResponse.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        final AppStatus status = this.status;
        if (status == null) {
            throw new RequiredFieldException("InitializeResponse", "status");
        }
        // The value written here is status.value, taken from the enum constant itself, whereas
        // mergeField decodes tag 2 with the literal table above.
        out.writeInt32(2, status.value);

        final String updateUrl = this.updateUrl;
        if (updateUrl != null) {
            out.writeString(4, updateUrl);
        }
        // updateUrl and status have already been written before this check, so a missing
        // brandContact throws with part of the message already in out.
        final BrandContact brandContact = this.brandContact;
        if (brandContact == null) {
            throw new RequiredFieldException("InitializeResponse", "brandContact");
        }
        out.writeGroup(5, flat, flat ? BrandContact.class : null, brandContact);

        final Address2 installationId = this.installationId;
        if (installationId != null) {
            out.writeGroup(6, flat, flat ? Address2.class : null, installationId);
        }
        // installationId is optional, but serverId, which has the same Address2 type, is required.
        final Address2 serverId = this.serverId;
        if (serverId == null) {
            throw new RequiredFieldException("InitializeResponse", "serverId");
        }
        out.writeGroup(7, flat, flat ? Address2.class : null, serverId);

        final AppTheme appThemes = this.appThemes;
        if (appThemes != null) {
            out.writeGroup(9, flat, flat ? AppTheme.class : null, appThemes);
        }
        final boolean keepIdleConnection = this.keepIdleConnection;
        // false is not written. When the message is read back, an absent tag 10 leaves the field
        // at false, so both cases decode the same way.
        if (keepIdleConnection) {
            out.writeBool(10, keepIdleConnection);
        }
        final String reCaptchaEnterpriseApplicationKey = this.reCaptchaEnterpriseApplicationKey;
        // A null key writes nothing for tag 11.
        if (reCaptchaEnterpriseApplicationKey != null) {
            out.writeString(11, reCaptchaEnterpriseApplicationKey);
        }
    }

    /**
     * make string that represent this protocol message
     */
    @Override
    public String toString() {
        final TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
