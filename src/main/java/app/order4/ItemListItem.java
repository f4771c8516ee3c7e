/*
 * Describes one selectable vehicle row and tells a list differ when two rows are the same item and
 * when their shown content matches. Both checks first confirm that the other item carries the ITEM
 * tag before casting it.
 */
package app.order4;

import app.api.VehicleType;
import imagedata.ImageData;
import app.feature.ScreenFeature;
import app.message.Point2;
import app.ui.list.ListItem;
import app.vehicle.VehicleExtra;

import java.util.Objects;

public final class ItemListItem implements ListItem {
   /**
    * The source is compared by neither check, so a change to it alone causes no update.
    */
   public final ScreenFeature source;
   public final VehicleType id;
   public final Point2 pickupPoint;
   public final String text;
   public final boolean selected;
   public final boolean enabled;
   public final VehicleExtra extra;
   public final ImageData details;

   public ItemListItem(
      ScreenFeature source, VehicleType id, Point2 pickupPoint, String text, boolean selected, boolean enabled, VehicleExtra extra, ImageData details
   ) {
      this.source = source;
      this.id = id;
      this.pickupPoint = pickupPoint;
      this.text = text;
      this.selected = selected;
      this.enabled = enabled;
      this.extra = extra;
      this.details = details;
   }

   @Override
   public final boolean isSameItem(ListItem item) {
      if (ItemKind.ITEM == item.getType()) {
         ItemListItem other = (ItemListItem)item;
         // Identity uses the vehicle type by reference plus the selected flag. For example, the
         // same type with selected flipped from false to true counts as a different item.
         if (this.id == other.id && this.selected == other.selected) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Object getType() {
      return ItemKind.ITEM;
   }

   @Override
   public final boolean isSameContent(ListItem item) {
      if (ItemKind.ITEM == item.getType()) {
         ItemListItem other = (ItemListItem)item;
         // Objects.equals treats two nulls as equal. The id is left out here because it is already
         // matched by isSameItem.
         if (Objects.equals(this.text, other.text)
            && this.selected == other.selected
            && this.enabled == other.enabled
            && Objects.equals(this.details, other.details)
            && Objects.equals(this.extra, other.extra)
            && Objects.equals(this.pickupPoint, other.pickupPoint)) {
            return true;
         }
      }

      return false;
   }
}
