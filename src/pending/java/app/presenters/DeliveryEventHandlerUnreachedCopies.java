// Kind 25 of DeliveryEventHandler (apply): built only in ContentLoader's kind-1 branch
// (app/orderstate/ContentLoader), which only OrderEventHandler's accept case 1 builds, and no file
// constructs OrderEventHandler with kind 1 (only kinds 3 and 4, in app/tasks4/DispatchTask.kt);
// kept verbatim, out of the build.
// import java.util.Collection;
// import app.payment2.PaymentOption;
            case 25:
                Collection collection = (Collection) response;
                // An empty collection selects with null. Otherwise only the first option's
                // location is used, in the collection's iteration order.
                return this.presenter.paymentSelector.select(collection.isEmpty() ? null : ((PaymentOption) collection.iterator().next()).location);
