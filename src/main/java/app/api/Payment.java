/*
 * Holds one payment record as protocol message 161 and moves it between the wire and memory.
 * mergeField is called once per incoming tag and sets the matching field; a repeated tag 15
 * appends to errors instead of overwriting. writeTo writes the type id and then each set field in
 * ascending tag order, and it throws RequiredFieldException at the first missing required field.
 * appendTo renders redacted debug text using the same tags. Enum fields travel as integer codes:
 * method goes through AccountType.fromCode, and paymentStatus goes through an explicit switch.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Protocol message with type id 161. Names ending in "*" in the debug output are the seven fields
 * that isInitialized checks and writeTo refuses to send without.
 */
public final class Payment implements ProtocolMessage {
  public TransactionalFee transactionalFee;
  /**
   * A primitive long, so 0 doubles as unset. writeTo omits tag 12 for 0, and a reader then keeps
   * the default 0.
   */
  public long completedAt;
  public Money money;
  public Address2 referenceId;
  public PaymentStatus paymentStatus;
  /**
   * Raw list of PaymentError. It is created on the first tag-15 field and stays null when none
   * arrive; a null list writes no tag 15.
   */
  public ArrayList errors;
  public Address2 payerProfileId;
  public Address2 paymentId;
  public Address2 cardId;
  public Address2 authorProfileId;
  /**
   * Same rule as completedAt: a value of 0 is never written under tag 18.
   */
  public long authorizedAt;
  public byte[] requestData;
  public byte[] responseData;
  public Money authorizationMoney;
  /**
   * Required. It is read through AccountType.fromCode and written back as method.code under tag 5.
   */
  public AccountType method;
  public Address2 corporateAccountId;
  public String payment3dsUrl;
  public Money appliedTransactionalFee;
  /**
   * Boxed Long, unlike the other timestamps, so null can mark it as missing. It is required:
   * writeTo throws when it is null but still writes a value of 0.
   */
  public Long requestedAt;

  @Override
  public boolean isInitialized() {
    // Keep this in step with the RequiredFieldException checks in writeTo. A true result means
    // writeTo will not throw for a missing field.
    return paymentId != null &&
        referenceId != null &&
        method != null &&
        authorProfileId != null &&
        paymentStatus != null &&
        requestedAt != null &&
        payerProfileId != null;
  }

  @Override
  public int getId() {
    // Must equal the type id that writeTo writes first.
    return 161;
  }

  @Override
  public void appendTo(TextBuilder sb, PrintOptions redactor) {
    sb.append("Payment{");
    // A truncating PrintOptions gives just "Payment{..}" with no fields listed.
    if (redactor.isTruncated()) {
      sb.append("..}");
      return;
    }
    // The numbers passed to each append call are the wire tags used by mergeField and writeTo.
    LocationCallbackRemover delim = new LocationCallbackRemover(3, sb, redactor);
    delim.appendField(1, "paymentId*", RedactedContent.hashValue(paymentId, 1));
    delim.appendField(2, "referenceId*", RedactedContent.hashValue(referenceId, 1));
    delim.appendObjectField("method*", 5, RedactedContent.redactObject(1, method));
    delim.appendField(6, "money", RedactedContent.redactEntry(money));
    delim.appendField(8, "authorProfileId*", RedactedContent.hashValue(authorProfileId, 1));
    delim.appendField(9, "cardId", RedactedContent.hashValue(cardId, 1));
    delim.appendObjectField("paymentStatus*", 10, RedactedContent.redactObject(1, paymentStatus));
    delim.appendObjectField("requestedAt*", 11, RedactedContent.redactObject(1, requestedAt));
    delim.appendObjectField("completedAt", 12, RedactedContent.redactObject(1, completedAt));
    delim.appendField(13, "payerProfileId*", RedactedContent.hashValue(payerProfileId, 1));
    // The whole error list is printed as a single entry under tag 15.
    delim.appendListField("errors", RedactedContent.redactListValues(errors), 15);
    delim.appendField(17, "authorizationMoney", RedactedContent.redactEntry(authorizationMoney));
    delim.appendObjectField("authorizedAt", 18, RedactedContent.redactObject(1, authorizedAt));
    delim.appendStringField(19, "payment3dsUrl", RedactedContent.redactString(1, payment3dsUrl));
    delim.appendField(20, "appliedTransactionalFee", RedactedContent.redactEntry(appliedTransactionalFee));
    delim.appendField(21, "transactionalFee", RedactedContent.redactEntry(transactionalFee));
    delim.appendField(22, "corporateAccountId", RedactedContent.hashValue(corporateAccountId, 1));
    // The byte arrays go through redactObject like the other non-message values, under tags 59 and
    // 60.
    delim.appendObjectField("requestData", 59, RedactedContent.redactObject(1, requestData));
    delim.appendObjectField("responseData", 60, RedactedContent.redactObject(1, responseData));
    sb.append("}");
  }

  @Override
  public boolean mergeField(
      MessageReader in, BaseViewPresenter env, int tag) throws IOException {
    // Any tag not listed returns false so the caller can deal with it. A repeated tag overwrites
    // the earlier value, except tag 15, which appends.
    switch (tag) {
      case 1:
        this.paymentId = (Address2) in.readMessage(env);
        return true;
      case 2:
        this.referenceId = (Address2) in.readMessage(env);
        return true;
      case 5:
        // AccountType.fromCode decides what an unknown code becomes. If it returns null,
        // isInitialized is false and writeTo throws on method.
        this.method = AccountType.fromCode(in.readInt());
        return true;
      case 6:
        this.money = (Money) in.readMessage(env);
        return true;
      case 8:
        this.authorProfileId = (Address2) in.readMessage(env);
        return true;
      case 9:
        this.cardId = (Address2) in.readMessage(env);
        return true;
      case 10:
        // Status codes form two ranges, 1 to 3 and 10 to 15. Any other code sets paymentStatus to
        // null, so isInitialized turns false and writeTo throws for this message. writeTo
        // sends paymentStatus.code, so each enum code must match its case here for a round trip.
        switch (in.readInt()) {
          case 10:
            this.paymentStatus = PaymentStatus.OBSOLETE_NO_FUNDS;
            break;
          case 11:
            this.paymentStatus = PaymentStatus.AUTHORIZED;
            break;
          case 12:
            this.paymentStatus = PaymentStatus.AUTHORIZED_VOIDED;
            break;
          case 13:
            this.paymentStatus = PaymentStatus.REFUNDED;
            break;
          case 14:
            this.paymentStatus = PaymentStatus.PROCESSING_3DS;
            break;
          case 15:
            this.paymentStatus = PaymentStatus.VALIDATING_3DS;
            break;
          case 1:
            this.paymentStatus = PaymentStatus.PAID;
            break;
          case 2:
            this.paymentStatus = PaymentStatus.PROCESSING;
            break;
          case 3:
            this.paymentStatus = PaymentStatus.REJECTED;
            break;
          default:
            this.paymentStatus = null;
            break;
        }
        return true;
      case 11:
        // Autoboxed into the Long field, so only reading tag 11 makes requestedAt non-null.
        this.requestedAt = in.readLong();
        return true;
      case 12:
        this.completedAt = in.readLong();
        return true;
      case 13:
        this.payerProfileId = (Address2) in.readMessage(env);
        return true;
      case 15:
        // The list is created on the first error, so a message without tag 15 keeps errors null.
        if (this.errors == null) {
          this.errors = new ArrayList();
        }
        // The cast expects tag 15 to carry a PaymentError; any other message type fails here with
        // ClassCastException.
        this.errors.add((PaymentError) in.readMessage(env));
        return true;
      case 17:
        this.authorizationMoney = (Money) in.readMessage(env);
        return true;
      case 18:
        this.authorizedAt = in.readLong();
        return true;
      case 19:
        this.payment3dsUrl = in.readString();
        return true;
      case 20:
        this.appliedTransactionalFee = (Money) in.readMessage(env);
        return true;
      case 21:
        this.transactionalFee = (TransactionalFee) in.readMessage(env);
        return true;
      case 22:
        this.corporateAccountId = (Address2) in.readMessage(env);
        return true;
      case 59:
        this.requestData = in.readBytes();
        return true;
      case 60:
        this.responseData = in.readBytes();
        return true;
      default:
        return false;
    }
  }

  @Override
  public void writeTo(DelegatingAdapter out, boolean withTypes, Class expected) throws IOException {
    // Only a null expected class or Payment itself passes; any other class throws before the type
    // id is written.
    if (expected != null && !(expected.equals(Payment.class))) {
      throw new RuntimeException(
          String.valueOf(Payment.class) + " does not extends " + String.valueOf(expected));
    }
    // message type id
    out.writeEnum(1, 161);
    // After the check above, this always yields null, so the field block runs for every accepted
    // call.
    expected = expected != null && expected.equals(Payment.class) ? null : expected;
    if (expected == null) {
      // Required fields are checked in tag order as they are written. A missing later field, such
      // as payerProfileId, therefore throws after tags 1 through 12 have already gone to out.
      if (this.paymentId == null) throw new RequiredFieldException("Payment", "paymentId");
      out.writeGroup(1, withTypes, withTypes ? Address2.class : null, this.paymentId);

      if (this.referenceId == null) throw new RequiredFieldException("Payment", "referenceId");
      out.writeGroup(2, withTypes, withTypes ? Address2.class : null, this.referenceId);

      if (this.method == null) throw new RequiredFieldException("Payment", "method");
      out.writeInt32(5, this.method.code);

      if (this.money != null) {
        out.writeGroup(6, withTypes, withTypes ? Money.class : null, this.money);
      }
      if (this.authorProfileId == null) throw new RequiredFieldException("Payment", "authorProfileId");
      out.writeGroup(8, withTypes, withTypes ? Address2.class : null, this.authorProfileId);

      if (this.cardId != null) {
        out.writeGroup(9, withTypes, withTypes ? Address2.class : null, this.cardId);
      }
      if (this.paymentStatus == null) throw new RequiredFieldException("Payment", "paymentStatus");
      out.writeInt32(10, this.paymentStatus.code);

      if (this.requestedAt == null) throw new RequiredFieldException("Payment", "requestedAt");
      out.writeInt64(11, this.requestedAt);

      // A zero timestamp counts as unset and is left out, so tag 12 appears only for non-zero
      // values.
      if (this.completedAt != 0L) {
        out.writeInt64(12, this.completedAt);
      }
      if (this.payerProfileId == null) throw new RequiredFieldException("Payment", "payerProfileId");
      out.writeGroup(13, withTypes, withTypes ? Address2.class : null, this.payerProfileId);

      if (this.errors != null) {
        // Each error is written as its own tag-15 group in list order, matching the append in
        // mergeField.
        for (PaymentError error : (ArrayList<PaymentError>) this.errors) {
          out.writeGroup(15, withTypes, withTypes ? PaymentError.class : null, error);
        }
      }
      if (this.authorizationMoney != null) {
        out.writeGroup(17, withTypes, withTypes ? Money.class : null, this.authorizationMoney);
      }
      if (this.authorizedAt != 0L) {
        out.writeInt64(18, this.authorizedAt);
      }
      if (this.payment3dsUrl != null) {
        out.writeString(19, this.payment3dsUrl);
      }
      if (this.appliedTransactionalFee != null) {
        out.writeGroup(20, withTypes, withTypes ? Money.class : null, this.appliedTransactionalFee);
      }
      if (this.transactionalFee != null) {
        out.writeGroup(21, withTypes, withTypes ? TransactionalFee.class : null, this.transactionalFee);
      }
      if (this.corporateAccountId != null) {
        out.writeGroup(22, withTypes, withTypes ? Address2.class : null, this.corporateAccountId);
      }
      // Byte arrays are written only when non-null; an empty array is still written.
      if (this.requestData != null) {
        out.writeBytes(59, this.requestData);
      }
      if (this.responseData != null) {
        out.writeBytes(60, this.responseData);
      }
      return;
    }
  }

  @Override
  public String toString() {
    TextBuilder stringBuilder = new TextBuilder();
    // toString always uses PrintOptions.DEFAULT, so its output is redacted the same way as other debug
    // strings.
    appendTo(stringBuilder, PrintOptions.DEFAULT);
    return stringBuilder.toString();
  }
}
