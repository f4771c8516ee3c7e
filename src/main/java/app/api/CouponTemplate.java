/*
 * Describes a coupon template, message 267, with optional money amounts, a discount, a lifetime
 * and usage-limit settings. mergeField reads fields 2 to 9 from a MessageReader, and writeTo emits
 * the type id and then each field in number order. appendTo prints every field through
 * RedactedContent. Only usagesLimited and newCustomerOnly are required: isInitialized checks just
 * those two, and writeTo throws RequiredFieldException on reaching either while null, after any
 * earlier optional fields were already written.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.TextUtils;
import app.log.RedactedContent;
import app.message.Money;
import app.format.PrintOptions;
import fields.FieldAppender;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class CouponTemplate implements ProtocolMessage {
  
  public Money cashBonus;
  
  /**
   * A value of 0.0 is never written, so zero and absent read back the same. Because 0.0d == -0.0d
   * in Java, a negative zero is skipped as well.
   */
  public double discountBonus = 0.0d;
  
  /**
   * As with the other primitive fields, 0 counts as unset and is not written.
   */
  public long lifeTime = 0;
  
  /**
   * Boxed so that null can mark the flag as absent; required by isInitialized and writeTo.
   */
  public Boolean usagesLimited;
  
  /**
   * A plain int, so 0 doubles as unset and writeTo omits it.
   */
  public int usagesLimit;
  
  public Boolean newCustomerOnly;
  
  public Money topupAmount;
  
  public Money discountLimit;
  
  @Override
  public boolean isInitialized() {
    // The three Money fields and the primitive fields are optional, so only the two boxed flags
    // decide initialization.
    return this.usagesLimited != null &&
        this.newCustomerOnly != null;
  }
  
  @Override
  public int getId() {
    return 267;
  }
  
  @Override
  public void appendTo(TextBuilder output, PrintOptions options) {
    output.append("CouponTemplate{");
    if (options.isShortForm()) {
      output.append("..}");
      return;
    }
    FieldAppender transformer = new FieldAppender(3, output, options);
    transformer.appendEntryField(2, "cashBonus", RedactedContent.redactEntry(this.cashBonus));
    transformer.appendObjectField("discountBonus", 3, 
        RedactedContent.redactObject(1, this.discountBonus));
    transformer.appendObjectField("lifeTime", 4, RedactedContent.redactObject(1, this.lifeTime));
    transformer.appendObjectField("usagesLimited*", 5, 
        RedactedContent.redactObject(1, this.usagesLimited));
    // The int field goes through TextUtils.appendInt instead of the FieldAppender object method
    // used for the other scalars.
    TextUtils.appendInt(this.usagesLimit, 1, transformer, 6, "usagesLimit");
    transformer.appendObjectField("newCustomerOnly*", 7, 
        RedactedContent.redactObject(1, this.newCustomerOnly));
    transformer.appendEntryField(8, "topupAmount", RedactedContent.redactEntry(this.topupAmount));
    transformer.appendEntryField(9, "discountLimit", RedactedContent.redactEntry(this.discountLimit));
    
    output.append("}");
  }
  
  @Override
  public boolean mergeField(MessageReader reader, BaseViewPresenter registry,
      int fieldNumber) throws MessageParseException {
    switch (fieldNumber) {
      case 2:
        this.cashBonus = (Money) reader.readMessage(registry);
        return true;
      case 3:
        this.discountBonus = reader.readDouble();
        return true;
      case 4:
        this.lifeTime = reader.readInt64();
        return true;
      case 5:
        this.usagesLimited = reader.readBool();
        return true;
      case 6:
        this.usagesLimit = reader.readInt32();
        return true;
      case 7:
        this.newCustomerOnly = reader.readBool();
        return true;
      case 8:
        this.topupAmount = (Money) reader.readMessage(registry);
        return true;
      case 9:
        this.discountLimit = (Money) reader.readMessage(registry);
        return true;
      default:
        return false;
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void writeTo(DelegatingAdapter writer, boolean useCache,
      Class clazz) throws IOException {
    if (clazz != null && !clazz.equals(CouponTemplate.class)) {
      throw new RuntimeException(String.valueOf(CouponTemplate.class)
          + " does not extends " + String.valueOf(clazz));
    }
    
    writer.writeEnum(1, 267);
    
    if (clazz != null && clazz.equals(CouponTemplate.class)) {
      clazz = null;
    }
    // Write fields for this class only.
    if (clazz == null) {
      
      // Each Money field is written only when set; with useCache the writer also receives
      // Money.class.
      if (this.cashBonus != null) {
        writer.writeGroup(2, useCache, useCache ? Money.class : null, this.cashBonus);
      }
      
      if (this.discountBonus != 0.0d) {
        writer.writeDouble(3, this.discountBonus);
      }
      
      if (this.lifeTime != 0L) {
        writer.writeInt64(4, this.lifeTime);
      }
      
      if (this.usagesLimited == null) {
        throw new RequiredFieldException("CouponTemplate", "usagesLimited");
      }
      // Unboxes the flag; the null check just above keeps this from throwing NullPointerException.
      writer.writeBool(5, this.usagesLimited);
      
      if (this.usagesLimit != 0) {
        writer.writeEnum(6, this.usagesLimit);
      }
      
      if (this.newCustomerOnly == null) {
        throw new RequiredFieldException("CouponTemplate", "newCustomerOnly");
      }
      writer.writeBool(7, this.newCustomerOnly);
      
      if (this.topupAmount != null) {
        writer.writeGroup(8, useCache, useCache ? Money.class : null, this.topupAmount);
      }
      
      if (this.discountLimit != null) {
        writer.writeGroup(9, useCache, useCache ? Money.class : null, this.discountLimit);
      }
    }
  }
  
  /** Returns text representation of this message. */
  @Override
  public String toString() {
    TextBuilder output = new TextBuilder();
    appendTo(output, PrintOptions.DEFAULT);
    return output.toString();
  }
}
