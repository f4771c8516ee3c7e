/*
 * Carries four contact strings of a response whose type id is 1609: first name, last name, email
 * and phone. mergeField reads them from fields 2 to 5. writeTo writes the id into field 1 and then
 * calls writeContents, which emits the base-class fields before these four. appendTo prints the
 * base text first and then every field through RedactedContent.redactString at level 2.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class MpesaAccountResponseData extends ResponseBase  {
  public String firstName;

  public String lastName;

  public String email;

  public String phoneNumber;

  @Override
  public final int getId() {
    return 1609;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension,
      int __number) throws IOException {
    // A repeated number overwrites the earlier string. Numbers other than 2 to 5 return false and
    // are left unconsumed.
    switch (__number) {
      case 2:
        firstName = _reader.readString();
        return true;
      case 3:
        lastName = _reader.readString();
        return true;
      case 4:
        email = _reader.readString();
        return true;
      case 5:
        phoneNumber = _reader.readString();
        return true;
    }
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // When the caller asks for an ancestor's form, the base class writes it and id 1609 is never
    // emitted.
    if (_element != null && !_element.equals(MpesaAccountResponseData.class)) {
      super.writeTo(_writer, _delimited, _element);
      return;
    }
    _writer.writeInt32(1, 1609);
    writeContents(_writer, _delimited, _element);
  }

  @Override
  public final void writeContents(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // A request naming exactly this class is treated like a null one, that is, as a full write.
    if (_element != null && _element.equals(MpesaAccountResponseData.class)) {
      _element = null;
    }
    // Base fields are written first. If an ancestor class was requested, writing stops right after
    // them.
    super.writeContents(_writer, _delimited, _element);
    if (_element != null) {
      return;
    }
    // Null strings are omitted, while empty ones are written.
    if (firstName != null) {
      _writer.writeString(2, firstName);
    }
    if (lastName != null) {
      _writer.writeString(3, lastName);
    }
    if (email != null) {
      _writer.writeString(4, email);
    }
    if (phoneNumber != null) {
      _writer.writeString(5, phoneNumber);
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
    _builder.append("MpesaAccountResponseData{");
    // With elided options only "MpesaAccountResponseData{..}" is produced.
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    super.appendTo(_builder, _options);
    LocationCallbackRemover _fields = TensorUtils.newRequest(_builder, ", ", _builder, _options);
    _fields.appendStringField(2, "firstName", RedactedContent.redactString(2, firstName));
    _fields.appendStringField(3, "lastName", RedactedContent.redactString(2, lastName));
    _fields.appendStringField(4, "email", RedactedContent.redactString(2, email));
    _fields.appendStringField(5, "phoneNumber", RedactedContent.redactString(2, phoneNumber));
    _builder.append("}");
  }
}
