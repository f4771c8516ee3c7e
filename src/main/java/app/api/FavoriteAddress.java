/*
 * Message for a saved address: an optional Address2 id, title, notes, last-used time and weight,
 * plus a required nested Address. mergeField stores each decoded field by its number, and writeTo
 * emits the type id and then the fields. appendTo builds the text that toString returns, passing
 * each value through RedactedContent first. isInitialized and writeTo both treat a null address as
 * incomplete: isInitialized only reports it, while writeTo throws.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Address;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.layout.TensorUtils;
import app.util.Strings;
import java.io.IOException;

public final class FavoriteAddress implements ProtocolMessage {

  /** optional */
  public Address2 favoriteAddressId;

  /** optional */
  public String title;

  /** required */
  public Address address;

  /** optional */
  public String notes;

  /** optional */
  public long lastUsedDate;

  /** optional */
  public int weight;

  public FavoriteAddress() {}

  @Override
  public boolean isInitialized() {
    return address != null;
  }

  @Override
  public boolean mergeField(MessageReader input, BaseViewPresenter context, int number)
      throws IOException {
    // Each case assigns rather than merges, so a repeated field number overwrites the earlier
    // value. Unknown numbers return false and leave all fields untouched.
    switch (number) {
      default:
        return false;
      case 2:
        favoriteAddressId = (Address2) input.readMessage(context);
        return true;
      case 3:
        weight = input.readInt32();
        return true;
      case 4:
        title = input.readString();
        return true;
      case 5:
        address = (Address) input.readMessage(context);
        return true;
      case 6:
        notes = input.readString();
        return true;
      case 7:
        lastUsedDate = input.readInt64();
        return true;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter output, final boolean forRpc, Class<?> expectInstanceOf)
      throws IOException {
    if (null != expectInstanceOf && !expectInstanceOf.equals(FavoriteAddress.class)) {
      throw new RuntimeException(
          Strings.concat(
              String.valueOf(FavoriteAddress.class),
              " does not extends ",
              String.valueOf(expectInstanceOf)));
    }
    output.writeEnum(1, getId());

    expectInstanceOf =
        (null != expectInstanceOf && expectInstanceOf.equals(FavoriteAddress.class))
            ? null
            : expectInstanceOf;

    Address2 field;

    if ((field = this.favoriteAddressId) != null) {
      output.writeGroup(
          2, forRpc, forRpc ? Address2.class : (Class<?>) null, field);
    }

    // weight and lastUsedDate are primitives, so zero stands for unset. A weight of 0 or a
    // lastUsedDate of 0 is not written, and a reader then sees the field as absent and keeps the
    // default 0.
    int intfield = this.weight;
    if (intfield != 0) {
      output.writeEnum(3, intfield);
    }

    String strfield;

    if ((strfield = this.title) != null) {
      output.writeString(4, strfield);
    }

    Address addressField;

    // The required check comes after fields 2 to 4, so a missing address throws
    // RequiredFieldException after any set id, weight and title have already been passed to
    // output.
    if ((addressField = this.address) == null) {
      throw new RequiredFieldException("FavoriteAddress", "address");
    }

    // When forRpc is true, the nested write is given Address.class as the expected type; otherwise
    // it gets null.
    output.writeGroup(
        5, forRpc, forRpc ? Address.class : (Class<?>) null, addressField);

    if ((strfield = this.notes) != null) {
      output.writeString(6, strfield);
    }

    long longfield = this.lastUsedDate;
    if (longfield != 0) {
      output.writeInt64(7, longfield);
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
    w.write("FavoriteAddress{");
    if (options.isShort()) {
      w.write("..}");
      return;
    }
    FieldAppender fh = new FieldAppender(3, w, options);

    Object value;

    value = RedactedContent.hashValue(this.favoriteAddressId, 1);
    fh.appendField(2, "favoriteAddressId", value);

    TensorUtils.appendIntField(this.weight, 1, fh, 3, "weight");

    value = RedactedContent.redactString(1, this.title);
    fh.appendStringField(4, "title", value);

    value = RedactedContent.redactEntry(this.address);
    // The trailing asterisk in "address*" marks the one required field in the printed form.
    fh.appendField(5, "address*", value);

    value = RedactedContent.redactString(1, this.notes);
    fh.appendStringField(6, "notes", value);

    value = RedactedContent.redactObject(1, this.lastUsedDate);
    fh.appendObjectField("lastUsedDate", 7, value);

    w.write("}");
  }

  @Override
  public int getId() {
    return 217;
  }
}
