/*
 * Place categories, each holding a fixed integer code from 1 to 5.
 */
package app.message;

public enum PlaceType {
   GEOCODE(1),
   ADDRESS(2),
   ESTABLISHMENT(3),
   REGIONS(4),
   CITIES(5);

   public final int code;

   private PlaceType(int var3) {
      this.code = var3;
   }

}
