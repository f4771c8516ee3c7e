/*
 * Record of one taximeter leg with four required figures: idle time, idle mileage, speed time and
 * speed mileage. The fields are boxed Long and Double so that null can mean unset. For that reason
 * isInitialized needs all four to be present, and writeTo throws at the first one that is missing.
 * mergeField boxes the decoded int64 and double values, and appendTo prints each one through
 * redactObject.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.MessageParseException;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class TaximeterLeg implements ProtocolMessage {

  /** required */
  public Long idleTime;

  /** required */
  public Double idleMileage;

  /** required */
  public Long speedTime;

  /** required */
  public Double speedMileage;

  public TaximeterLeg() {}

  @Override
  public boolean isInitialized() {
    return idleTime != null && idleMileage != null && speedTime != null
        && speedMileage != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number)
      throws MessageParseException {
    // Each case boxes the raw value. A repeated number replaces the earlier value, and unknown
    // numbers return false.
    switch (number) {
      default:
        return false;
      case 2:
        idleTime = Long.valueOf(input.readInt64());
        return true;
      case 3:
        idleMileage = Double.valueOf(input.readDouble());
        return true;
      case 4:
        speedTime = Long.valueOf(input.readInt64());
        return true;
      case 5:
        speedMileage = Double.valueOf(input.readDouble());
        return true;
    }

  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    if (null != expectInstanceOf && !expectInstanceOf.equals(TaximeterLeg.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(TaximeterLeg.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(TaximeterLeg.class))
            ? null
            : expectInstanceOf;

    Long longObject4;

    // Checks run in field order, 2 to 5. With idleTime set but idleMileage null, the type id and
    // idleTime are already in output when the exception for idleMileage is thrown.
    if ((longObject4 = this.idleTime) == null) {
      throw new RequiredFieldException("TaximeterLeg", "idleTime");
    }

    // Unboxing happens only after the null check, so this call cannot hit a null.
    output.writeInt64(2, longObject4.longValue());

    Double doubleObject;

    if ((doubleObject = this.idleMileage) == null) {
      throw new RequiredFieldException("TaximeterLeg", "idleMileage");
    }

    output.writeDouble(3, doubleObject.doubleValue());

    // The Long local is reused for speedTime once idleTime has been written.
    if ((longObject4 = this.speedTime) == null) {
      throw new RequiredFieldException("TaximeterLeg", "speedTime");
    }

    output.writeInt64(4, longObject4.longValue());

    if ((doubleObject = this.speedMileage) == null) {
      throw new RequiredFieldException("TaximeterLeg", "speedMileage");
    }

    // Presence is tracked by null, so a zero time or mileage is still written here.
    output.writeDouble(5, doubleObject.doubleValue());
  }

  @Override
  public String toString() {
    final TextBuilder w = new TextBuilder();
    appendTo(w, PrintOptions.DEFAULT);
    return w.toString();
  }

  @Override
  public void appendTo(TextBuilder w, PrintOptions options) {
    w.write("TaximeterLeg{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    // Each of the four fields prints with an asterisk that marks it as required.
    value = RedactedContent.redactObject(1, this.idleTime);
    fh.appendObjectField("idleTime*", 2, value);

    value = RedactedContent.redactObject(1, this.idleMileage);
    fh.appendObjectField("idleMileage*", 3, value);

    value = RedactedContent.redactObject(1, this.speedTime);
    fh.appendObjectField("speedTime*", 4, value);

    value = RedactedContent.redactObject(1, this.speedMileage);
    fh.appendObjectField("speedMileage*", 5, value);

    w.write("}");
  }

  @Override
  public int getId() {
    return 319;
  }
}
