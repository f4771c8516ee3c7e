/*
 * Holds a company's service settings as a protocol message and moves them between three forms.
 * mergeField fills the public fields one wire field at a time from a MessageReader, writeTo emits
 * them to a DelegatingAdapter, and appendTo renders a redacted text dump that toString reuses.
 * companyId, currency and companyName are required: isInitialized checks exactly these three,
 * appendTo marks them with a trailing asterisk, and writeTo throws RequiredFieldException when any
 * of them is null. Each list field is a raw ArrayList that stays null until its first element is
 * read, and the cast in mergeField fixes what kind of element it holds.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Currency2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class CompanyServiceInfo implements ProtocolMessage {
    /**
     * VehicleType values from field 101, one per occurrence; writeTo skips null entries and writes
     * each remaining entry's numeric value.
     */
    public ArrayList pinnedVehicleTypes;
    public ArrayList paymentGatewayInfos;
    public ArrayList availableBusinessVerticals;
    public ArrayList paymentGatewayIds;
    /**
     * Required nested message in field 6, read with readMessage and written with writeGroup.
     */
    public Address2 companyId;
    /**
     * Required enum carried on the wire as the int of field 7; only the decoded Currency2 is kept,
     * not the raw int.
     */
    public Currency2 currency;
    public ArrayList tariffs;
    public String companyName;
    public ArrayList workingZones;
    /**
     * Optional counterpart of companyId in field 11; when null, writeTo emits no field 11 at all.
     */
    public Address2 merchantId;
    public ArrayList paymentMethods;
    /**
     * Optional string in field 100; a null value produces no field, while an empty string is
     * non-null and is written.
     */
    public String addonUrl;

    @Override
    public final boolean isInitialized() {
        // Only the three required fields count here, so empty or null lists and a null merchantId
        // or addonUrl still give true.
        return this.companyId != null
                && this.currency != null
                && this.companyName != null;
    }

    @Override
    public final int getId() {
        // Message id that writeTo puts in field 1 before any data field; mergeField does not
        // consume field 1.
        return 259;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("CompanyServiceInfo{");
        // Brief options print just the type name followed by "..}", skipping every field and all
        // the redaction calls below.
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        // Each append call below gets a field number, a label and a value that has already passed
        // through RedactedContent, so the builder receives only what RedactedContent returns for
        // each value; an asterisk in a label marks a field that isInitialized requires.
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        // Fields print in number order, 5 to 12 and then 100 to 103, the same order writeTo uses;
        // list fields go through redactListValues except the enum list pinnedVehicleTypes, which
        // goes through redactList.
        remover.appendListField("paymentGatewayIds", RedactedContent.redactListValues(this.paymentGatewayIds), 5);
        remover.appendField(6, "companyId*", RedactedContent.hashValue(this.companyId, 1));
        remover.appendObjectField("currency*", 7, RedactedContent.redactObject(1, this.currency));
        remover.appendListField("tariffs", RedactedContent.redactListValues(this.tariffs), 8);
        remover.appendStringField(9, "companyName*", RedactedContent.redactString(1, this.companyName));
        remover.appendListField("workingZones", RedactedContent.redactListValues(this.workingZones), 10);
        remover.appendField(11, "merchantId", RedactedContent.hashValue(this.merchantId, 1));
        remover.appendListField("paymentMethods", RedactedContent.redactListValues(this.paymentMethods), 12);
        remover.appendStringField(100, "addonUrl", RedactedContent.redactString(1, this.addonUrl));
        remover.appendObjectListField("pinnedVehicleTypes", RedactedContent.redactList(this.pinnedVehicleTypes), 101);
        remover.appendListField("paymentGatewayInfos", RedactedContent.redactListValues(this.paymentGatewayInfos), 102);
        remover.appendListField("availableBusinessVerticals", RedactedContent.redactListValues(this.availableBusinessVerticals), 103);
        builder.append("}");
    }

    /**
     * Consumes one wire field whose number the caller has already read, and returns true when that
     * number belongs to this message. For any other number it returns false without reading from
     * messageReader. Repeated fields append one element per call, while singular fields are
     * overwritten, so the last occurrence wins.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws IOException {
        if (fieldNumber == 5) {
            // Lists are created lazily, so a message with no field 5 keeps paymentGatewayIds null
            // rather than empty.
            if (this.paymentGatewayIds == null) {
                this.paymentGatewayIds = new ArrayList();
            }
            this.paymentGatewayIds.add((Address2) messageReader.readMessage(baseViewPresenter));
            return true;
        }
        if (fieldNumber == 6) {
            this.companyId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 7) {
            // The raw int is converted by Currency2.fromValue before it is stored.
            this.currency = Currency2.fromValue(messageReader.readInt());
            return true;
        }
        if (fieldNumber == 8) {
            if (this.tariffs == null) {
                this.tariffs = new ArrayList();
            }
            this.tariffs.add((Tariff) messageReader.readMessage(baseViewPresenter));
            return true;
        }
        if (fieldNumber == 9) {
            this.companyName = messageReader.readString();
            return true;
        }
        if (fieldNumber == 10) {
            if (this.workingZones == null) {
                this.workingZones = new ArrayList();
            }
            this.workingZones.add((WorkingZone) messageReader.readMessage(baseViewPresenter));
            return true;
        }
        if (fieldNumber == 11) {
            this.merchantId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 12) {
            if (this.paymentMethods == null) {
                this.paymentMethods = new ArrayList();
            }
            this.paymentMethods.add((PaymentMethod2) messageReader.readMessage(baseViewPresenter));
            return true;
        }
        if (fieldNumber == 100) {
            this.addonUrl = messageReader.readString();
            return true;
        }
        if (fieldNumber == 101) {
            if (this.pinnedVehicleTypes == null) {
                this.pinnedVehicleTypes = new ArrayList();
            }
            // Each occurrence adds one enum value; writeTo later drops any null entry in this
            // list.
            this.pinnedVehicleTypes.add(VehicleType.fromValue(messageReader.readInt()));
            return true;
        }
        if (fieldNumber == 102) {
            if (this.paymentGatewayInfos == null) {
                this.paymentGatewayInfos = new ArrayList();
            }
            this.paymentGatewayInfos.add((PaymentGatewayInfo) messageReader.readMessage(baseViewPresenter));
            return true;
        }
        // Any number not handled above returns false, and so does 1, the field writeTo uses for
        // the message id.
        if (fieldNumber != 103) {
            return false;
        }
        if (this.availableBusinessVerticals == null) {
            this.availableBusinessVerticals = new ArrayList();
        }
        this.availableBusinessVerticals.add((BusinessVertical) messageReader.readMessage(baseViewPresenter));
        return true;
    }

    /**
     * cls must be null or this class. Any other class throws RuntimeException before anything is
     * written. Otherwise the method writes the id into field 1 and then every set field in number
     * order, passing withType on to each nested writeGroup call.
     */
    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(CompanyServiceInfo.class)) {
            delegatingAdapter.writeEnum(1, 259);
            if (cls != null && cls.equals(CompanyServiceInfo.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            if (this.paymentGatewayIds != null) {
                for (Address2 address2 : (ArrayList<Address2>) this.paymentGatewayIds) {
                    delegatingAdapter.writeGroup(5, withType, withType ? Address2.class : null, address2);
                }
            }
            // Required checks are made inline, so when one throws, the id field and every field
            // written before it, such as paymentGatewayIds, are already in the adapter.
            if (this.companyId == null) {
                throw new RequiredFieldException("CompanyServiceInfo", "companyId");
            }
            delegatingAdapter.writeGroup(6, withType, withType ? Address2.class : null, this.companyId);
            if (this.currency == null) {
                throw new RequiredFieldException("CompanyServiceInfo", "currency");
            }
            // The enum goes out as its numeric value in field 7, the same int that mergeField
            // decodes with fromValue.
            delegatingAdapter.writeInt32(7, this.currency.value);
            if (this.tariffs != null) {
                for (Tariff tariff : (ArrayList<Tariff>) this.tariffs) {
                    delegatingAdapter.writeGroup(8, withType, withType ? Tariff.class : null, tariff);
                }
            }
            if (this.companyName == null) {
                throw new RequiredFieldException("CompanyServiceInfo", "companyName");
            }
            delegatingAdapter.writeString(9, this.companyName);
            if (this.workingZones != null) {
                for (WorkingZone workingZone : (ArrayList<WorkingZone>) this.workingZones) {
                    delegatingAdapter.writeGroup(10, withType, withType ? WorkingZone.class : null, workingZone);
                }
            }
            // Optional nested fields are guarded by a null check instead of throwing.
            if (this.merchantId != null) {
                delegatingAdapter.writeGroup(11, withType, !withType ? null : Address2.class, this.merchantId);
            }
            if (this.paymentMethods != null) {
                for (PaymentMethod2 paymentMethod : (ArrayList<PaymentMethod2>) this.paymentMethods) {
                    delegatingAdapter.writeGroup(12, withType, null, paymentMethod);
                }
            }
            if (this.addonUrl != null) {
                delegatingAdapter.writeString(100, this.addonUrl);
            }
            if (this.pinnedVehicleTypes != null) {
                for (VehicleType vehicleType : (ArrayList<VehicleType>) this.pinnedVehicleTypes) {
                    // Null entries are skipped, so a list holding null and then one vehicle type
                    // produces a single field 101.
                    if (vehicleType != null) {
                        delegatingAdapter.writeInt32(101, vehicleType.value);
                    }
                }
            }
            if (this.paymentGatewayInfos != null) {
                for (PaymentGatewayInfo paymentGatewayInfo : (ArrayList<PaymentGatewayInfo>) this.paymentGatewayInfos) {
                    delegatingAdapter.writeGroup(102, withType, withType ? PaymentGatewayInfo.class : null, paymentGatewayInfo);
                }
            }
            if (this.availableBusinessVerticals != null) {
                for (BusinessVertical businessVertical : (ArrayList<BusinessVertical>) this.availableBusinessVerticals) {
                    delegatingAdapter.writeGroup(103, withType, withType ? BusinessVertical.class : null, businessVertical);
                }
            }
            return;
        }
        // Reached only when cls is neither null nor CompanyServiceInfo; the message names both
        // classes.
        throw new RuntimeException(Strings.concat(String.valueOf(CompanyServiceInfo.class), " does not extends ", String.valueOf(cls)));
    }

    /**
     * Produces the same redacted text as appendTo, using PrintOptions.DEFAULT, so printing the
     * object goes through the same redaction path.
     */
    @Override // java.lang.Object
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
