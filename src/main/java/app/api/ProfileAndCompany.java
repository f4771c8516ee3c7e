/*
 * Carries a profile id, a company id and a name between the wire and memory under tags 4, 5 and 6.
 * mergeField sets one field for each incoming tag, and a repeated tag overwrites the earlier
 * value. writeTo writes the type id and then the three fields in tag order. appendTo builds the
 * redacted debug text that toString returns. When a field is missing, writeTo throws
 * RequiredFieldException naming it, after any earlier fields have already been written to out.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Protocol message with type id 155. All three fields are required for isInitialized and for
 * writeTo.
 */
public final class ProfileAndCompany implements ProtocolMessage {
  public Address2 profileId;
  public String name;
  public Address2 companyId;

  @Override
  public boolean isInitialized() {
    // Checks the same three fields, in the same order, that writeTo refuses to send without.
    return profileId != null &&
        companyId != null &&
        name != null;
  }

  @Override
  public int getId() {
    // Must equal the type id that writeTo writes first.
    return 155;
  }

  @Override
  public void appendTo(TextBuilder sb, PrintOptions redactor) {
    sb.append("ProfileAndCompany{");
    if (redactor.isTruncated()) {
      sb.append("..}");
      return;
    }
    // Tags here start at 4, not 1. Keep them equal to the cases in mergeField and writeTo.
    LocationCallbackRemover delim = new LocationCallbackRemover(3, sb, redactor);
    delim.appendField(4, "profileId*", RedactedContent.hashValue(profileId, 1));
    delim.appendField(5, "companyId*", RedactedContent.hashValue(companyId, 1));
    delim.appendStringField(6, "name*", RedactedContent.redactString(1, name));
    sb.append("}");
  }

  @Override
  public boolean mergeField(
      MessageReader in, BaseViewPresenter env, int tag) throws IOException {
    // Tags outside 4 to 6 return false so the caller can handle them; tags 1 to 3 are not used by
    // this message.
    switch (tag) {
      case 4:
        this.profileId = (Address2) in.readMessage(env);
        return true;
      case 5:
        this.companyId = (Address2) in.readMessage(env);
        return true;
      case 6:
        this.name = in.readString();
        return true;
      default:
        return false;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter out, boolean withTypes, Class expected) throws IOException {
    // Only a null expected class or ProfileAndCompany itself passes; any other class throws before
    // the type id is written.
    if (expected != null && !(expected.equals(ProfileAndCompany.class))) {
      throw new RuntimeException(
          String.valueOf(ProfileAndCompany.class) + " does not extends " + String.valueOf(expected));
    }
    // message type id
    out.writeEnum(1, 155);
    // After the check above, this always leaves expected null, so the field block below always
    // runs.
    expected = expected != null && expected.equals(ProfileAndCompany.class) ? null : expected;
    if (expected == null) {
      if (this.profileId == null) throw new RequiredFieldException("ProfileAndCompany", "profileId");
      out.writeGroup(4, withTypes, withTypes ? Address2.class : null, this.profileId);

      if (this.companyId == null) throw new RequiredFieldException("ProfileAndCompany", "companyId");
      out.writeGroup(5, withTypes, withTypes ? Address2.class : null, this.companyId);

      // An empty name is still written; only null is refused.
      if (this.name == null) throw new RequiredFieldException("ProfileAndCompany", "name");
      out.writeString(6, this.name);
      return;
    }
  }

  @Override
  public String toString() {
    TextBuilder stringBuilder = new TextBuilder();
    // Uses PrintOptions.DEFAULT, so toString redacts the same way as other debug output.
    appendTo(stringBuilder, PrintOptions.DEFAULT);
    return stringBuilder.toString();
  }
}
