/*
 * Geocode response that extends BaseGeocodeResponse with one optional nested Address in field 2.
 * writeTo writes the type id and hands off to writeContents, which lets the base class write its
 * part first and then adds the address. mergeField and appendTo likewise defer to the base class
 * for everything this class does not own.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address;
import app.format.PrintOptions;
import app.format.FieldView;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.layout.TensorUtils;
import java.io.IOException;

public final class GeocodeResponse extends BaseGeocodeResponse {

  public Address address;

  @SuppressWarnings("unchecked")
  @Override
  public void writeContents(DelegatingAdapter output, final boolean forRpc,
      Class<?> expectInstanceOf) throws IOException {
    // Clearing the expected class when it names this type lets the address below be written. Any
    // other expected class leaves the address out, so only the base part is written.
    if (null != expectInstanceOf && expectInstanceOf.equals(GeocodeResponse.class)) {
      expectInstanceOf = null;
    }
    super.writeContents(output, forRpc, expectInstanceOf);

    if (expectInstanceOf == null) {
      Address field;

      if ((field = this.address) != null) {
        output.writeGroup(
            2, forRpc, forRpc ? (Class) Address.class : null, field);
      }
    }
  }

  public GeocodeResponse() {}

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number)
      throws IOException {
    switch (number) {
      default:
        // Numbers other than 2 go to the base class, so its fields decode through the same call.
        return super.mergeField(input, context, number);
      case 2:
        address = (Address) input.readMessage(context);
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    // When the caller expects some other class, the whole write goes to the base writeTo, and
    // neither the id nor the address is written here.
    if (null != expectInstanceOf && !expectInstanceOf.equals(GeocodeResponse.class)) {
      super.writeTo(output, forRpc, expectInstanceOf);
      return;
    }
    output.writeEnum(1, getId());
    writeContents(output, forRpc, expectInstanceOf);
  }

  @Override
  public String toString() {
    final TextBuilder w = new TextBuilder();
    appendTo(w, PrintOptions.DEFAULT);
    return w.toString();
  }

  @Override
  public void appendTo(TextBuilder w, PrintOptions options) {
    w.write("GeocodeResponse{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    super.appendTo(w, options);
    w.write(", ");

    ProtocolMessage value = RedactedContent.redactEntry(this.address);
    FieldView fieldOptions = options.getField(2);
    // The address prints unless the field view marks it absent. A null address prints as "null"
    // only when fieldOptions.hasValue() is true, and nested views print "{..}" instead of the
    // contents.
    if (!fieldOptions.isAbsent() && (value != null || fieldOptions.hasValue())) {
      w.builder.append("address");
      w.write("=");
      if (value == null) {
        w.write("null");
      } else if (fieldOptions.isNested()) {
        w.write("{..}");
      } else {
        TensorUtils.dispatch(value, fieldOptions, w);
      }
    }

    w.write("}");
  }

  @Override
  public int getId() {
    return 666;
  }
}
