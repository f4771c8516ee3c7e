/*
 * Holds protocol message 330, which pairs a required driverId with an optional vehicle type.
 * mergeField sets one field for each incoming tag. writeTo writes the type id first and then the
 * fields in tag order. appendTo builds the redacted debug text that toString returns.
 * isInitialized and writeTo agree that driverId is the only required field, and writeTo throws
 * RequiredFieldException when it is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class DriverInfo implements ProtocolMessage {
  public VehicleType driverVehicleType;
  public Address2 driverId;

  @Override
  public boolean isInitialized() {
    // True here means writeTo will not throw RequiredFieldException.
    return driverId != null;
  }

  @Override
  public int getId() {
    // Must equal the type id that writeTo writes first.
    return 330;
  }

  @Override
  public void appendTo(TextBuilder sb, PrintOptions redactor) {
    sb.append("DriverInfo{");
    // A truncating PrintOptions gives just "DriverInfo{..}" with no fields listed.
    if (redactor.isTruncated()) {
      sb.append("..}");
      return;
    }
    // Tags here start at 2. Keep them equal to the cases in mergeField and writeTo.
    LocationCallbackRemover delim = new LocationCallbackRemover(3, sb, redactor);
    delim.appendField(2, "driverId*", RedactedContent.hashValue(driverId, 1));
    delim.appendObjectField("driverVehicleType", 3, RedactedContent.redactObject(1, driverVehicleType));
    sb.append("}");
  }

  @Override
  public boolean mergeField(
      MessageReader in, BaseViewPresenter env, int tag) throws MessageParseException {
    switch (tag) {
      case 2:
        this.driverId = (Address2) in.readMessage(env);
        return true;
      case 3:
        // The raw code goes through VehicleType.fromCode, and writeTo sends it back as
        // driverVehicleType.code.
        this.driverVehicleType = VehicleType.fromCode(in.readInt());
        return true;
      default:
        return false;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter out, boolean withTypes, Class expected) throws IOException {
    // Only a null expected class or DriverInfo itself is accepted; any other class throws before
    // anything is written to out.
    if (expected != null && !(expected.equals(DriverInfo.class))) {
      throw new RuntimeException(
          String.valueOf(DriverInfo.class) + " does not extends " + String.valueOf(expected));
    }
    // message type id
    out.writeEnum(1, 330);
    // Once the check above passes, expected is either null or DriverInfo.class, so this always
    // leaves it null and the field block below always runs.
    expected = expected != null && expected.equals(DriverInfo.class) ? null : expected;
    if (expected == null) {
      if (this.driverId == null) throw new RequiredFieldException("DriverInfo", "driverId");
      out.writeGroup(2, withTypes, withTypes ? Address2.class : null, this.driverId);

      // When no vehicle type is set, tag 3 is omitted and a reader's driverVehicleType stays null.
      if (this.driverVehicleType != null) {
        out.writeInt32(3, this.driverVehicleType.code);
      }
      return;
    }
  }

  @Override
  public String toString() {
    TextBuilder stringBuilder = new TextBuilder();
    appendTo(stringBuilder, PrintOptions.DEFAULT);
    return stringBuilder.toString();
  }
}
