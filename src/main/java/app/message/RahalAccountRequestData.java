/*
 * Request message that adds a required phoneNumber, field 2, to RequestBase. Reading sets that
 * field. Writing emits the type id, then the RequestBase contents, then the number. Printing lists
 * the base fields before phoneNumber*.
 */
package app.message;
import app.protocol.ProtocolMessage;

import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;

/**
 * ProtocolMessage with id 1950, extending RequestBase. PhoneNumber is required.
 */
public final class RahalAccountRequestData extends RequestBase {
   public String phoneNumber;

   @Override
   public final boolean mergeField(MessageReader var1, BaseViewPresenter var2, int var3) throws IOException {
      switch(var3) {
      case 2:
         this.phoneNumber = var1.readString();
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Checks only phoneNumber; the RequestBase fields do not affect the result.
      return this.phoneNumber != null;
   }

   @Override
   public final void appendTo(TextBuilder var1, PrintOptions var2) {
      var1.append("RahalAccountRequestData{");
      if(var2.isCompact()) {
         var1.append("..}");
      } else {
         super.appendTo(var1, var2);
         // Printed after the base fields. The starred name marks the required field.
         TensorUtils.newRequest(var1, ", ", var1, var2).appendStringField(2, "phoneNumber*", RedactedContent.redactString(2, this.phoneNumber));
         var1.append("}");
      }
   }

   @Override
   public final int getId() {
      return 1950;
   }

   @Override
   public final void writeTo(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      // Any other target class goes to RequestBase.writeTo, and 1950 is not written here.
      if(var3 != null && !var3.equals(RahalAccountRequestData.class)) {
         super.writeTo(var1, var2, var3);
      } else {
         // type id
         var1.writeEnum(1, 1950);
         this.writeContents(var1, var2, var3);
      }

   }

   @Override
   public final void writeContents(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      // Treats this class as no restriction, so the superclass call and the branch below both see
      // null.
      if(var3 != null && var3.equals(RahalAccountRequestData.class)) {
         var3 = null;
      }

      // The base fields are written before the check. A missing phoneNumber therefore throws only
      // after they are already in var1.
      super.writeContents(var1, var2, var3);
      if(var3 == null) {
         if(this.phoneNumber == null) {
            throw new RequiredFieldException("RahalAccountRequestData", "phoneNumber");
         } else {
            var1.writeString(2, this.phoneNumber);
         }
      }
   }

   @Override
   public final String toString() {
      TextBuilder var1 = new TextBuilder();
      this.appendTo(var1, PrintOptions.ALL);
      return var1.toString();
   }
}
