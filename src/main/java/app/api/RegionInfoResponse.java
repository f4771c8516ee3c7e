/*
 * Describes a region: a required RegionInfo, three repeatable lists (company service infos, zones
 * to include, zones to exclude), an out-of-area flag and optional payment info. mergeField maps
 * tags 15 to 20 to these fields, growing each list by one element per tag. writeTo emits id 246
 * and then the fields in tag order, with one group per list entry. isInitialized and writeTo both
 * need info to be set.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import format.FieldFormat;
import java.io.IOException;
import java.util.ArrayList;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.MessageParseException;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;

public final class RegionInfoResponse implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public ArrayList<CompanyServiceInfo> companyServiceInfos;
    public RegionInfo info;
    public boolean outOfArea;
    public ArrayList<WorkingZone> includeRegion;
    public ArrayList<WorkingZone> excludeRegion;
    public ApplePayInfo applePayInfo;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // Only info is required; all three lists may be null or empty.
        return info != null;
    }

    @Override
    public int getId() {
        return 246;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("RegionInfoResponse{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            // Tags 15 to 20 are the same ones used in mergeField and writeTo.
            appender.appendListField("companyServiceInfos", RedactedContent.redactListValues(companyServiceInfos), 15);
            appender.appendField(16, "info*", RedactedContent.redactEntry(info));
            FieldFormat.appendBoolean(outOfArea, 1, appender, 17, "outOfArea");
            appender.appendListField("includeRegion", RedactedContent.redactListValues(includeRegion), 18);
            appender.appendListField("excludeRegion", RedactedContent.redactListValues(excludeRegion), 19);
            appender.appendField(20, "applePayInfo", RedactedContent.redactEntry(applePayInfo));
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) throws MessageParseException {
        switch (protoId) {
            case 15:
                // The list is created on the first tag-15 field. Without any tag 15, it stays
                // null.
                if (companyServiceInfos == null) {
                    companyServiceInfos = new ArrayList<CompanyServiceInfo>();
                }
                companyServiceInfos.add((CompanyServiceInfo) reader.readMessage(base));
                return true;
            case 16:
                info = (RegionInfo) reader.readMessage(base);
                return true;
            case 17:
                outOfArea = reader.readBool();
                return true;
            case 18:
                // includeRegion and excludeRegion hold the same WorkingZone type and differ only
                // by tag, 18 or 19. A zone read under tag 19 always lands in excludeRegion.
                if (includeRegion == null) {
                    includeRegion = new ArrayList<WorkingZone>();
                }
                includeRegion.add((WorkingZone) reader.readMessage(base));
                return true;
            case 19:
                if (excludeRegion == null) {
                    excludeRegion = new ArrayList<WorkingZone>();
                }
                excludeRegion.add((WorkingZone) reader.readMessage(base));
                return true;
            case 20:
                applePayInfo = (ApplePayInfo) reader.readMessage(base);
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing RegionInfoResponse
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(RegionInfoResponse.class)) {
            throw new RuntimeException(RegionInfoResponse.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 246);
        final Class declaredType = !(assumedType != null && assumedType.equals(RegionInfoResponse.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        // The lists are read through a raw ArrayList and each entry is cast to ProtocolMessage
        // when it is written. A null or empty list writes no tag 15.
        final ArrayList companyServiceInfos = this.companyServiceInfos;
        if (companyServiceInfos != null) {
            for (final Object entry : companyServiceInfos) {
                out.writeGroup(15, flat, flat ? CompanyServiceInfo.class : null, (ProtocolMessage) entry);
            }
        }

        // The companyServiceInfos entries have already been written by this point, so a missing
        // info throws after part of the message is in out.
        final RegionInfo info = this.info;
        if (info == null) {
            throw new RequiredFieldException("RegionInfoResponse", "info");
        }
        out.writeGroup(16, flat, flat ? RegionInfo.class : null, info);

        final boolean outOfArea = this.outOfArea;
        // false is left out and is read back as the default false.
        if (outOfArea) {
            out.writeBool(17, outOfArea);
        }
        final ArrayList includeRegion = this.includeRegion;
        if (includeRegion != null) {
            for (final Object entry : includeRegion) {
                out.writeGroup(18, flat, flat ? WorkingZone.class : null, (ProtocolMessage) entry);
            }
        }
        final ArrayList excludeRegion = this.excludeRegion;
        if (excludeRegion != null) {
            for (final Object entry : excludeRegion) {
                out.writeGroup(19, flat, flat ? WorkingZone.class : null, (ProtocolMessage) entry);
            }
        }
        final ApplePayInfo applePayInfo = this.applePayInfo;
        if (applePayInfo != null) {
            // A null applePayInfo writes nothing for tag 20.
            out.writeGroup(20, flat, flat ? ApplePayInfo.class : null, applePayInfo);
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
