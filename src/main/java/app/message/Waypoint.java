/*
 * Message 26 holding a required AddressType plus an optional address, two display names and a
 * location, and a client-side arrival field. mergeField maps the wire enum onto AddressType, and
 * both isInitialized and writeTo require type. copy gives copies of the nested messages. Writing
 * and printing follow field-number order from 2 to 6, and arrival takes part in neither.
 */
package app.message;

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

public final class Waypoint implements ProtocolMessage {
   /**
    * Wire numbers are type 2, address 3, displayName 4, location 5 and passengerDisplayName 6.
    * Field 1 carries the type id when writing.
    */
   public Address address;
   public String displayName;
   public Location2 location;
   public String passengerDisplayName;
   public AddressType type;
   /** When the vehicle arrives at this stop; not a field of message 26, so null unless set by the client. */
   public ArrivalInfo arrival;

   /**
    * Sets only type, which is enough for isInitialized to return true.
    */
   public Waypoint(AddressType var1) {
      this.type = var1;
   }

   public Waypoint() {
   }

   public final Waypoint copy() {
      // Address is rebuilt field by field rather than copied whole. A field added to Address
      // must be added here too, or copies drop it. Nested messages get their own copy() and
      // strings are shared.
      Waypoint var1 = new Waypoint();
      // The enum constant is shared, not duplicated.
      var1.type = this.type;
      if(this.address != null) {
         Address var2 = new Address();
         if(this.address.point != null) {
            var2.point = this.address.point.copy();
         }

         var2.houseNumber = this.address.houseNumber;
         var2.street = this.address.street;
         var2.subLocality = this.address.subLocality;
         var2.locality = this.address.locality;
         var2.city = this.address.city;
         var2.district = this.address.district;
         var2.province = this.address.province;
         var2.country = this.address.country;
         var2.postCode = this.address.postCode;
         var2.countryCode = this.address.countryCode;
         if(this.address.referenceId != null) {
            var2.referenceId = this.address.referenceId.copy();
         }

         var2.poiName = this.address.poiName;
         if(this.address.bounds != null) {
            var2.bounds = this.address.bounds.copy();
         }

         if(this.address.viewPort != null) {
            var2.viewPort = this.address.viewPort.copy();
         }

         var2.premise = this.address.premise;
         var2.formattedAddress = this.address.formattedAddress;
         var2.placeId = this.address.placeId;
         var2.comment = this.address.comment;
         var1.address = var2;
      }

      var1.displayName = this.displayName;
      if(this.location != null) {
         var1.location = this.location.copy();
      }

      var1.passengerDisplayName = this.passengerDisplayName;
      // Only the reference is copied, so the original and the copy share one ArrivalInfo object.
      var1.arrival = this.arrival;
      return var1;
   }

   @Override
   public final boolean mergeField(MessageReader var1, BaseViewPresenter var2, int var3) throws IOException {
      switch(var3) {
      case 2:
         // Codes 1 to 4 map to four AddressType constants. Any other code, say 7, sets type to
         // null; isInitialized then returns false and writeTo throws RequiredFieldException. The
         // case still returns true, so the field counts as consumed.
         switch(var1.readEnum()) {
         case 1:
            this.type = AddressType.LOCATION;
            break;
         case 2:
            this.type = AddressType.POINT_ON_MAP;
            break;
         case 3:
            this.type = AddressType.ADDRESS_POINT;
            break;
         case 4:
            this.type = AddressType.OBSOLETE_TEXT_POINT;
            break;
         default:
            this.type = null;
         }

         return true;
      case 3:
         // Replaces any earlier address rather than merging into it.
         this.address = (Address)var1.readMessage(var2);
         return true;
      case 4:
         this.displayName = var1.readString();
         return true;
      case 5:
         this.location = (Location2)var1.readMessage(var2);
         return true;
      case 6:
         this.passengerDisplayName = var1.readString();
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Only type is required; the other fields may stay null.
      return this.type != null;
   }

   @Override
   public final void appendTo(TextBuilder var1, PrintOptions var2) {
      var1.append("Waypoint{");
      if(var2.isCompact()) {
         var1.append("..}");
      } else {
         LocationCallbackRemover var3 = new LocationCallbackRemover(3, var1, var2);
         // type goes through appendObjectField, and the other fields are printed according to
         // their kind. arrival is not printed.
         var3.appendObjectField("type*", 2, RedactedContent.redactObject(1, this.type));
         var3.appendField(3, "address", RedactedContent.redactEntry(this.address));
         var3.appendStringField(4, "displayName", RedactedContent.redactString(1, this.displayName));
         var3.appendField(5, "location", RedactedContent.redactEntry(this.location));
         var3.appendStringField(6, "passengerDisplayName", RedactedContent.redactString(1, this.passengerDisplayName));
         var1.append("}");
      }
   }

   @Override
   public final int getId() {
      return 26;
   }

   @Override
   public final void writeTo(DelegatingAdapter var1, boolean var2, Class var3) throws IOException {
      if(var3 != null && !var3.equals(Waypoint.class)) {
         // Waypoint extends no other message, so any other target class is rejected.
         throw new RuntimeException(Strings.concat(String.valueOf(Waypoint.class), " does not extends ", String.valueOf(var3)));
      } else {
         // type id
         var1.writeEnum(1, 26);
         if(var3 != null && var3.equals(Waypoint.class)) {
            var3 = null;
         }

         if(var3 == null) {
            if(this.type == null) {
               throw new RequiredFieldException("Waypoint", "type");
            }

            // Writes the code of the AddressType. mergeField turns a code back into a constant
            // only for codes 1 to 4.
            var1.writeInt32(2, this.type.code);
            // Null optional fields are left out, so a fresh reader leaves them null.
            if(this.address != null) {
               var1.writeGroup(3, var2, var2?Address.class:null, this.address);
            }

            if(this.displayName != null) {
               var1.writeString(4, this.displayName);
            }

            if(this.location != null) {
               var1.writeGroup(5, var2, var2?Location2.class:null, this.location);
            }

            if(this.passengerDisplayName != null) {
               var1.writeString(6, this.passengerDisplayName);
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
