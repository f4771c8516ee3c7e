/*
 * Response to a driving-home update, holding a required Boolean success flag, an optional nested
 * HomeState and an optional HomeError. mergeField decodes field 3 as an int32 code and maps it to
 * a HomeError constant. writeTo writes the type id, then success, then state, then the error's
 * code. appendTo prints the form used by toString, passing each value through RedactedContent
 * first.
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

public final class UpdateDrivingHomeResponse implements ProtocolMessage {

  /** required */
  public Boolean success;

  /** optional */
  public HomeState state;

  /** optional */
  public HomeError error;

  public UpdateDrivingHomeResponse() {}

  @Override
  public boolean isInitialized() {
    // Only success is required; state and error may stay null.
    return success != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number)
      throws MessageParseException {
    switch (number) {
      default:
        return false;
      case 1:
        // Boxing keeps null available as the unset marker for the required flag.
        success = Boolean.valueOf(input.readBool());
        return true;
      case 2:
        state = (HomeState) input.readMessage(context);
        return true;
      case 3:
        // Codes 0 to 3 map to GENERAL, HOME_ADDRESS_MISSING, LIMIT_EXCEEDED and FEATURE_DISABLED,
        // in that order. Any other value, such as 7, sets error to null and clears an error read
        // earlier, yet the field is still reported as handled.
        switch (input.readInt32()) {
          case 0: error = HomeError.GENERAL;
          break;
          case 1: error = HomeError.HOME_ADDRESS_MISSING;
          break;
          case 2: error = HomeError.LIMIT_EXCEEDED;
          break;
          case 3: error = HomeError.FEATURE_DISABLED;
          break;
          default: error = null;
          break;
        }
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    if (null != expectInstanceOf
        && !expectInstanceOf.equals(UpdateDrivingHomeResponse.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(UpdateDrivingHomeResponse.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(UpdateDrivingHomeResponse.class))
            ? null
            : expectInstanceOf;

    Boolean field;

    // A null success throws RequiredFieldException after the type id has been written.
    if ((field = this.success) == null) {
      throw new RequiredFieldException("UpdateDrivingHomeResponse", "success");
    }

    // The Boolean is unboxed here, a point reached only after the null check has passed.
    output.writeBool(1, field);

    HomeState field2;

    if ((field2 = this.state) != null) {
      output.writeGroup(
          2, forRpc, forRpc ? HomeState.class : (Class<?>) null, field2);
    }

    HomeError field3;

    if ((field3 = this.error) != null) {
      // The error is written as the int32 value of its code field. Nothing is written when error
      // is null.
      output.writeInt32(3, field3.code);
    }
  }

  @Override
  public String toString() {
    final TextBuilder w = new TextBuilder();
    appendTo(w, PrintOptions.DEFAULT);
    return w.toString();
  }

  @Override
  public void appendTo(TextBuilder w, PrintOptions options) {
    w.write("UpdateDrivingHomeResponse{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    value = RedactedContent.redactObject(1, this.success);
    fh.appendObjectField("success*", 1, value);

    value = RedactedContent.redactEntry(this.state);
    fh.appendField(2, "state", value);

    // error is printed as an object value, while state goes through redactEntry as a nested
    // message.
    value = RedactedContent.redactObject(1, this.error);
    fh.appendObjectField("error", 3, value);

    w.write("}");
  }

  @Override
  public int getId() {
    return 2556;
  }
}
