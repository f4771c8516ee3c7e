/*
 * Message 30 that wraps one required Location2, carried as nested field 2. mergeField reads it,
 * and both isInitialized and writeTo insist that it is present. appendTo prints it through the
 * field view that PrintOptions gives for field 2.
 */
package app.message;
import app.message.Location2;

import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.format.FieldView;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import app.text.TextBuilder;
import app.util.Strings;
import app.dispatch6.DelegatingAdapter;

/**
 * Message with id 30. Location2 is required.
 */
public final class MyLocationNotification implements ProtocolMessage {
   public Location2 location;

   public MyLocationNotification(Location2 var1) {
      this.location = var1;
   }

   public MyLocationNotification() {
   }

   @Override
   public final boolean mergeField(MessageReader var1, BaseViewPresenter var2, int var3) {
      switch(var3) {
      case 2:
         // The reader builds the nested message, with var2 passed on unchanged. Assigning it
         // replaces any location read earlier.
         this.location = (Location2)var1.readMessage(var2);
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Stays false until field 2 has been read or the one-argument constructor has set it.
      return this.location != null;
   }

   @Override
   public final void appendTo(TextBuilder var1, PrintOptions var2) {
      var1.append("MyLocationNotification{");
      if(var2.isCompact()) {
         var1.append("..}");
      } else {
         // If redactEntry yields null, the field is treated as absent. It is then printed only
         // when the view forces it, and it appears as location*=null.
         ProtocolMessage var5 = RedactedContent.redactEntry(this.location);
         FieldView var4 = var2.getField(2);
         // A hidden field is never printed. The asterisk in the label marks a required field, as
         // the starred names in the other messages do.
         if(!var4.isHidden() && (var5 != null || var4.isForced())) {
            StringBuilder var3 = var1.builder;
            var3.append("location*");
            var1.append("=");
            if(var5 == null) {
               var1.append("null");
            } else if(var4.isCollapsed()) {
               // A collapsed view prints a placeholder instead of the nested message.
               var1.append("{..}");
            } else {
               TensorUtils.dispatch(var5, var4, var1);
            }
         }

         var1.append("}");
      }
   }

   @Override
   public final int getId() {
      return 30;
   }

   @Override
   public final void writeTo(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      if(var3 != null && !var3.equals(MyLocationNotification.class)) {
         // This class extends no other message, so any other target class is rejected. The error
         // text names both classes.
         throw new RuntimeException(Strings.concat(String.valueOf(MyLocationNotification.class), " does not extends ", String.valueOf(var3)));
      } else {
         // type id
         var1.writeEnum(1, 30);
         if(var3 != null && var3.equals(MyLocationNotification.class)) {
            var3 = null;
         }

         if(var3 == null) {
            if(this.location == null) {
               // This is thrown after field 1 has been written, so the adapter already holds the
               // type id when location is missing.
               throw new RequiredFieldException("MyLocationNotification", "location");
            } else {
               // When var2 is true, Location2.class is passed as the target class; when it is
               // false, null is passed.
               var1.writeGroup(2, var2, var2?Location2.class:null, this.location);
            }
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
