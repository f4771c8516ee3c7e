/*
 * Adds one string, paymentInstruction, to PaymentOrderResponseData under type id 1611. Reading
 * fills it from field 2. Writing emits the id in field 1, then the base contents, then field 2.
 * The text form prints the base part and then the instruction, passed through
 * RedactedContent.redactString at level 1.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class MpesaPaymentResponseData extends PaymentOrderResponseData  {
  public String paymentInstruction;

  @Override
  public final int getId() {
    return 1611;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension,
      int __number) throws IOException {
    // Only field 2 is handled here. A repeat replaces the earlier string, and any other number
    // returns false.
    switch (__number) {
      case 2:
        paymentInstruction = _reader.readString();
        return true;
    }
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // When an ancestor class is requested, the base writer takes over and id 1611 is skipped.
    if (_element != null && !_element.equals(MpesaPaymentResponseData.class)) {
      super.writeTo(_writer, _delimited, _element);
      return;
    }
    _writer.writeInt32(1, 1611);
    writeContents(_writer, _delimited, _element);
  }

  @Override
  public final void writeContents(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    if (_element != null && _element.equals(MpesaPaymentResponseData.class)) {
      _element = null;
    }
    // Base contents come first. When _element still names an ancestor, the return stops before
    // paymentInstruction.
    super.writeContents(_writer, _delimited, _element);
    if (_element != null) {
      return;
    }
    // A null instruction is omitted, but an empty one is written.
    if (paymentInstruction != null) {
      _writer.writeString(2, paymentInstruction);
    }
  }

  @Override
  public final String toString() {
    TextBuilder _builder = new TextBuilder();
    appendTo(_builder, PrintOptions.DEFAULT);
    return _builder.toString();
  }

  @Override
  public final void appendTo(TextBuilder _builder, PrintOptions _options) {
    _builder.append("MpesaPaymentResponseData{");
    // Elided output drops both base and own fields.
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    super.appendTo(_builder, _options);
    TensorUtils.newRequest(_builder, ", ", _builder, _options)
    .appendStringField(2, "paymentInstruction", RedactedContent.redactString(1, paymentInstruction));
    _builder.append("}");
  }
}
