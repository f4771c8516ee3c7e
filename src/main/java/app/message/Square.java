/*
 * Message 22 that pairs a Point2 (field 2) with a Span (field 3). copy builds an independent
 * instance, and mergeField fills the two fields from a reader. writeTo emits the type id followed
 * by both groups and fails if either one is missing.
 */
package app.message;
import app.message.Point2;

import app.resolve.LocationCallbackRemover;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import app.text.TextBuilder;
import app.util.Strings;
import app.dispatch6.DelegatingAdapter;

/**
 * Message with id 22. Point2 and span are both required: isInitialized needs both, and writeTo
 * throws if either is missing.
 */
public final class Square implements ProtocolMessage {
   public Point2 point;
   public Span span;

   public Square(Point2 var1, Span var2) {
      this.point = var1;
      this.span = var2;
   }

   public Square() {
   }

   /**
    * Point2 is copied through its own copy(). Span is rebuilt with only latitude and longitude
    * carried into the new object. A null field stays null in the copy.
    */
   public final Square copy() {
      Square var1 = new Square();
      if (this.point != null) {
         var1.point = this.point.copy();
      }

      if (this.span != null) {
         Span var2 = new Span();
         var2.latitude = this.span.latitude;
         var2.longitude = this.span.longitude;
         var1.span = var2;
      }

      return var1;
   }

   @Override
   public final boolean mergeField(MessageReader var1, BaseViewPresenter var2, int var3) {
      switch(var3) {
      case 2:
         // Each case replaces the earlier value rather than merging into it.
         this.point = (Point2)var1.readMessage(var2);
         return true;
      case 3:
         this.span = (Span)var1.readMessage(var2);
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean isInitialized() {
      return this.point != null && this.span != null;
   }

   @Override
   public final void appendTo(TextBuilder var1, PrintOptions var2) {
      var1.append("Square{");
      if(var2.isCompact()) {
         var1.append("..}");
      } else {
         // The helper receives the builder and options once, then prints each field with its
         // number.
         LocationCallbackRemover var3 = new LocationCallbackRemover(3, var1, var2);
         var3.appendField(2, "point*", RedactedContent.redactEntry(this.point));
         var3.appendField(3, "span*", RedactedContent.redactEntry(this.span));
         var1.append("}");
      }
   }

   @Override
   public final int getId() {
      return 22;
   }

   @Override
   public final void writeTo(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      if(var3 != null && !var3.equals(Square.class)) {
         throw new RuntimeException(Strings.concat(String.valueOf(Square.class), " does not extends ", String.valueOf(var3)));
      } else {
         // type id
         var1.writeEnum(1, 22);
         if(var3 != null && var3.equals(Square.class)) {
            var3 = null;
         }

         if(var3 == null) {
            // Checks are interleaved with writes. For new Square(p, null), field 1 and point
            // (field 2) are written before the span check throws.
            if(this.point == null) {
               throw new RequiredFieldException("Square", "point");
            }

            // When var2 is true, the target class is Point2.class; when it is false, null is
            // passed.
            var1.writeGroup(2, var2, var2?Point2.class:null, this.point);
            if(this.span == null) {
               throw new RequiredFieldException("Square", "span");
            }

            var1.writeGroup(3, var2, var2?Span.class:null, this.span);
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
