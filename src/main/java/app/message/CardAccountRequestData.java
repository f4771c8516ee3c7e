/*
 * Holds the card, billing-address and contact strings of a request whose type id is 1488, and
 * converts them between the wire format and a redacted text form. mergeField fills one string for
 * each field number from 2 to 14 as a reader supplies them. writeTo puts the type id in field 1
 * and then calls writeContents, which writes the base-class fields before this class's own.
 * appendTo prints the base text and then each field through RedactedContent. Every field is public
 * and nullable, and null means the field is absent on the wire.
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

public final class CardAccountRequestData extends RequestBase  {
  public String holderName;

  public String expireYear;

  public String expireMonth;

  public String email;

  public String cvv;

  public String cardNumber;

  public String streetAddress;

  public String country;

  public String city;

  public String postalCode;

  public String identityNumber;

  public String payerName;

  public String phoneNumber;

  @Override
  public final int getId() {
    return 1488;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final boolean mergeField(MessageReader _reader, BaseViewPresenter _extension,
      int __number) throws IOException {
    // Each case replaces any earlier value, so a field number that repeats keeps the last string
    // read. Any number outside 2 to 14 returns false, which reports that this class did not
    // consume it.
    switch (__number) {
      case 2:
        holderName = _reader.readString();
        return true;
      case 3:
        expireYear = _reader.readString();
        return true;
      case 4:
        expireMonth = _reader.readString();
        return true;
      case 5:
        email = _reader.readString();
        return true;
      case 6:
        cvv = _reader.readString();
        return true;
      case 7:
        cardNumber = _reader.readString();
        return true;
      case 8:
        streetAddress = _reader.readString();
        return true;
      case 9:
        country = _reader.readString();
        return true;
      case 10:
        city = _reader.readString();
        return true;
      case 11:
        postalCode = _reader.readString();
        return true;
      case 12:
        identityNumber = _reader.readString();
        return true;
      case 13:
        payerName = _reader.readString();
        return true;
      case 14:
        phoneNumber = _reader.readString();
        return true;
    }
    return false;
  }

  @Override
  public final void writeTo(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // A non-null _element naming another class asks for that ancestor's form. The base writer
    // handles it, and this class's id is not written.
    if (_element != null && !_element.equals(CardAccountRequestData.class)) {
      super.writeTo(_writer, _delimited, _element);
      return;
    }
    // Field 1 carries the type id, so this class's data fields start at 2.
    _writer.writeInt32(1, 1488);
    writeContents(_writer, _delimited, _element);
  }

  @Override
  public final void writeContents(DelegatingAdapter _writer, boolean _delimited,
      Class<?> _element) throws IOException {
    // Clearing _element turns a request for exactly this class into a full write. A request for an
    // ancestor class stays set.
    if (_element != null && _element.equals(CardAccountRequestData.class)) {
      _element = null;
    }
    // Base fields go out first. If _element still names an ancestor, the return below stops after
    // them, so only the ancestor's part is written.
    super.writeContents(_writer, _delimited, _element);
    if (_element != null) {
      return;
    }
    // Only null fields are skipped; an empty string is still written as field 2.
    if (holderName != null) {
      _writer.writeString(2, holderName);
    }
    if (expireYear != null) {
      _writer.writeString(3, expireYear);
    }
    if (expireMonth != null) {
      _writer.writeString(4, expireMonth);
    }
    if (email != null) {
      _writer.writeString(5, email);
    }
    if (cvv != null) {
      _writer.writeString(6, cvv);
    }
    if (cardNumber != null) {
      _writer.writeString(7, cardNumber);
    }
    if (streetAddress != null) {
      _writer.writeString(8, streetAddress);
    }
    if (country != null) {
      _writer.writeString(9, country);
    }
    if (city != null) {
      _writer.writeString(10, city);
    }
    if (postalCode != null) {
      _writer.writeString(11, postalCode);
    }
    if (identityNumber != null) {
      _writer.writeString(12, identityNumber);
    }
    if (payerName != null) {
      _writer.writeString(13, payerName);
    }
    if (phoneNumber != null) {
      _writer.writeString(14, phoneNumber);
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
    _builder.append("CardAccountRequestData{");
    // Elided output is just "CardAccountRequestData{..}", with neither base nor own fields.
    if (_options.isElided()) {
      _builder.append("..}");
      return;
    }
    super.appendTo(_builder, _options);
    // Each field below is appended through _fields with the number and label shown. Its value
    // first passes through RedactedContent.redactString at the level given as the first argument:
    // cvv uses 3, the expiry, country, city and postal code use 1, and the rest use 2.
    LocationCallbackRemover _fields = TensorUtils.newRequest(_builder, ", ", _builder, _options);
    _fields.appendStringField(2, "holderName", RedactedContent.redactString(2, holderName));
    _fields.appendStringField(3, "expireYear", RedactedContent.redactString(1, expireYear));
    _fields.appendStringField(4, "expireMonth", RedactedContent.redactString(1, expireMonth));
    _fields.appendStringField(5, "email", RedactedContent.redactString(2, email));
    _fields.appendStringField(6, "cvv", RedactedContent.redactString(3, cvv));
    _fields.appendStringField(7, "cardNumber", RedactedContent.redactString(2, cardNumber));
    _fields.appendStringField(8, "streetAddress", RedactedContent.redactString(2, streetAddress));
    _fields.appendStringField(9, "country", RedactedContent.redactString(1, country));
    _fields.appendStringField(10, "city", RedactedContent.redactString(1, city));
    _fields.appendStringField(11, "postalCode", RedactedContent.redactString(1, postalCode));
    _fields.appendStringField(12, "identityNumber", RedactedContent.redactString(2, identityNumber));
    _fields.appendStringField(13, "payerName", RedactedContent.redactString(2, payerName));
    _fields.appendStringField(14, "phoneNumber", RedactedContent.redactString(2, phoneNumber));
    _builder.append("}");
  }
}
