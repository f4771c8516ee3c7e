/*
 * Defers building a result from one of two map/name pairs until invoked. When switchingField is 0,
 * it passes the first map's key set and firstNames to u0_2.d; any other value uses the second
 * map's key set and secondNames instead.
 */
package app.config4;
import app.mapping.MapPair;

import kotlin.collections.u0_2;
import kotlin.jvm.functions.Function0;

public final class KeySetUnion implements Function0 {
   public final int switchingField;
   public final MapPair maps;
   public final NameSource names;

   public KeySetUnion(MapPair maps, NameSource names, int switchingField) {
      this.switchingField = switchingField;
      this.maps = maps;
      this.names = names;
   }

   @Override
   public final Object invoke() {
      switch(this.switchingField) {
      case 0:
         return u0_2.d(this.maps.firstMap.keySet(), (Iterable)this.names.firstNames());
      default:
         return u0_2.d(this.maps.secondMap.keySet(), (Iterable)this.names.secondNames());
      }
   }
}
