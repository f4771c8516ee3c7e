/*
 * Request that names a place by a required placeId string, with an optional locale string.
 * mergeField fills the two strings from fields 2 and 3, and writeTo emits the type id followed by
 * both strings. appendTo prints the text used by toString, passing each value through
 * RedactedContent first.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class NearbyPlaceDetailsRequest implements ProtocolMessage {

  /** required */
  public String placeId;

  /** optional */
  public String locale;

  public NearbyPlaceDetailsRequest() {}

  @Override
  public boolean isInitialized() {
    // Only placeId is checked; locale may stay null.
    return placeId != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number)
      throws IOException {
    switch (number) {
      default:
        return false;
      case 2:
        placeId = input.readString();
        return true;
      case 3:
        locale = input.readString();
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    // Any non-null expected class other than this one throws before output is touched.
    if (null != expectInstanceOf && !expectInstanceOf.equals(NearbyPlaceDetailsRequest.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(NearbyPlaceDetailsRequest.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(NearbyPlaceDetailsRequest.class))
            ? null
            : expectInstanceOf;

    String field;

    // A null placeId throws RequiredFieldException after the type id has already been written,
    // which leaves a partial message in output.
    if ((field = this.placeId) == null) {
      throw new RequiredFieldException("NearbyPlaceDetailsRequest", "placeId");
    }

    output.writeString(2, field);

    // The local variable is reused for locale, which is written only when non-null. An empty
    // string is still written.
    if ((field = this.locale) != null) {
      output.writeString(3, field);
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
    w.write("NearbyPlaceDetailsRequest{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    value = RedactedContent.redactString(1, this.placeId);
    // The asterisk in "placeId*" marks the required field in the printed form.
    fh.appendStringField(2, "placeId*", value);

    value = RedactedContent.redactString(1, this.locale);
    fh.appendStringField(3, "locale", value);

    w.write("}");
  }

  @Override
  public int getId() {
    return 682;
  }
}
