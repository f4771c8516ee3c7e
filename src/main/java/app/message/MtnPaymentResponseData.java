/*
 * Payment response message that adds one optional string, paymentInstruction, as field 2 on top of
 * the fields of PaymentOrderResponseData. Reading fills that field, and printing appends it after
 * the superclass fields. Writing emits the type id, then the superclass contents, then field 2.
 */
package app.message;
import app.protocol.ProtocolMessage;

import java.io.IOException;
import app.protocol.MessageReader;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;

/**
 * ProtocolMessage with id 1486. Only paymentInstruction is read here, and any other field number returns
 * false.
 */
public final class MtnPaymentResponseData extends PaymentOrderResponseData {
   /**
    * Optional. When it is null, writeContents leaves field 2 out.
    */
   public String paymentInstruction;

   @Override
   public final boolean mergeField(MessageReader var1, BaseViewPresenter var2, int var3) throws IOException {
      switch(var3) {
      case 2:
         this.paymentInstruction = var1.readString();
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Returns true without checking anything, because paymentInstruction may be null.
      return true;
   }

   @Override
   public final void appendTo(TextBuilder var1, PrintOptions var2) {
      var1.append("MtnPaymentResponseData{");
      if(var2.isCompact()) {
         var1.append("..}");
      } else {
         super.appendTo(var1, var2);
         TensorUtils.newRequest(var1, ", ", var1, var2).appendStringField(2, "paymentInstruction", RedactedContent.redactString(1, this.paymentInstruction));
         var1.append("}");
      }
   }

   @Override
   public final int getId() {
      return 1486;
   }

   @Override
   public final void writeTo(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      // Any other target class hands the whole write to the superclass. In that case id 1486 is
      // not written here.
      if(var3 != null && !var3.equals(MtnPaymentResponseData.class)) {
         super.writeTo(var1, var2, var3);
      } else {
         // type id
         var1.writeEnum(1, 1486);
         // Example: writeTo(adapter, flag, null) writes field 1 as 1486, then the superclass
         // contents, then field 2 when it is set.
         this.writeContents(var1, var2, var3);
      }

   }

   @Override
   public final void writeContents(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      // Naming this class counts as no restriction. Clearing var3 means both the superclass call
      // and the check below see null, exactly as when writeTo passes null.
      if(var3 != null && var3.equals(MtnPaymentResponseData.class)) {
         var3 = null;
      }

      super.writeContents(var1, var2, var3);
      if(var3 == null && this.paymentInstruction != null) {
         var1.writeString(2, this.paymentInstruction);
      }

   }

   @Override
   public final String toString() {
      TextBuilder var1 = new TextBuilder();
      this.appendTo(var1, PrintOptions.ALL);
      return var1.toString();
   }
}
