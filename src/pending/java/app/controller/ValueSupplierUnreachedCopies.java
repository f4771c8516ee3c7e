// Kind branches of ValueSupplier that no live code constructs; kept verbatim, out of the build.
// Kind 5 is built only in OrderRouteController's constructor (`new ValueSupplier(this, 5)`), and
// OrderRouteController is never constructed (it stays out).
package app.controller;

import app.map.marker.OrderRouteController;

final class ValueSupplierUnreachedCopies {
   // get
   Object get() {
      switch(this.kind) {
      case 5:
         return ((OrderRouteController)this.source).routeSource;
      }
   }
}
