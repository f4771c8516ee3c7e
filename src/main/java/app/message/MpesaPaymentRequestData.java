/*
 * A payment request with type id 1610 that adds no fields to PaymentRequestBase, so it contributes
 * only its id on the wire and its class name in text. writeTo writes the id into field 1 and then
 * writes the base fields through writeContents. If asked for an ancestor's form, writeTo hands the
 * whole write to the base class.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class MpesaPaymentRequestData extends PaymentRequestBase  {
  @Override
  public final int getId() {
    return 1610;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension,
      int __number) {
    // No field number belongs to this class, so every number is reported as unhandled here.
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    if (_element != null && !_element.equals(MpesaPaymentRequestData.class)) {
      super.writeTo(_writer, _delimited, _element);
      return;
    }
    _writer.writeInt32(1, 1610);
    writeContents(_writer, _delimited, _element);
  }

  @Override
  public final void writeContents(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // Once _element is cleared or already null, the base class writes its full contents.
    if (_element != null && _element.equals(MpesaPaymentRequestData.class)) {
      _element = null;
    }
    super.writeContents(_writer, _delimited, _element);
  }

  @Override
  public final String toString() {
    TextBuilder _builder = new TextBuilder();
    appendTo(_builder, PrintOptions.DEFAULT);
    return _builder.toString();
  }

  @Override
  public final void appendTo(TextBuilder _builder, PrintOptions _options) {
    _builder.append("MpesaPaymentRequestData{");
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    super.appendTo(_builder, _options);
    // After the base text, only the separator and the closing brace follow, because there are no
    // own fields.
    _builder.append(", ");
    _builder.append("}");
  }
}
