/*
 * Holds a tax id (dni), its type, a full name, an email and a phone for a request whose type id is
 * 1492. mergeField reads fields 2 to 6 and turns field 3's integer into a TaxIdType. writeContents
 * writes the base fields, then the non-null own fields, writing dniType back as its code. appendTo
 * prints them through RedactedContent: dni and dniType at level 1, the rest at level 2.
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

public final class PixAccountRequestData extends RequestBase  {
  public String dni;

  public TaxIdType dniType;

  public String fullName;

  public String email;

  public String phoneNumber;

  @Override
  public final int getId() {
    return 1492;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension,
      int __number) throws IOException {
    // Any number outside 2 to 6 returns false. A repeated string field keeps the last value read.
    switch (__number) {
      case 2:
        dni = _reader.readString();
        return true;
      case 3: {
        int _code = _reader.readInt();
        // Code 1 maps to CPF, code 2 to CNPJ, and any other code, for example 7, to null. A null
        // result also clears an earlier value, and a null type is left out on write, so an unknown
        // code does not survive a round trip.
        dniType = _code != 1 ? _code != 2 ? null : TaxIdType.CNPJ : TaxIdType.CPF;
        return true;
      }
      case 4:
        fullName = _reader.readString();
        return true;
      case 5:
        email = _reader.readString();
        return true;
      case 6:
        phoneNumber = _reader.readString();
        return true;
    }
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // A request for an ancestor's form goes entirely to the base writer, without id 1492.
    if (_element != null && !_element.equals(PixAccountRequestData.class)) {
      super.writeTo(_writer, _delimited, _element);
      return;
    }
    _writer.writeInt32(1, 1492);
    writeContents(_writer, _delimited, _element);
  }

  @Override
  public final void writeContents(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    if (_element != null && _element.equals(PixAccountRequestData.class)) {
      _element = null;
    }
    // Base fields are written first. When _element still names an ancestor, nothing of this class
    // follows.
    super.writeContents(_writer, _delimited, _element);
    if (_element != null) {
      return;
    }
    if (dni != null) {
      _writer.writeString(2, dni);
    }
    if (dniType != null) {
      // Writes the enum's numeric code, the same 1 or 2 that mergeField maps back.
      _writer.writeEnum(3, dniType.code);
    }
    if (fullName != null) {
      _writer.writeString(4, fullName);
    }
    if (email != null) {
      _writer.writeString(5, email);
    }
    if (phoneNumber != null) {
      _writer.writeString(6, phoneNumber);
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
    _builder.append("PixAccountRequestData{");
    // Elided options print only the class name and "..".
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    super.appendTo(_builder, _options);
    LocationCallbackRemover _fields = TensorUtils.newRequest(_builder, ", ", _builder, _options);
    _fields.appendStringField(2, "dni", RedactedContent.redactString(1, dni));
    // Unlike appendStringField, this call takes the label before the field number.
    _fields.appendObjectField("dniType", 3, RedactedContent.redactObject(1, dniType));
    _fields.appendStringField(4, "fullName", RedactedContent.redactString(2, fullName));
    _fields.appendStringField(5, "email", RedactedContent.redactString(2, email));
    _fields.appendStringField(6, "phoneNumber", RedactedContent.redactString(2, phoneNumber));
    _builder.append("}");
  }
}
