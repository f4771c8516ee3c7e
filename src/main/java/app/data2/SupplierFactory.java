/*
 * Each get call builds a new object for the PhoneCallHelper. Kind 0 gives a SharedPreferencesStore
 * over the app context, and any other kind gives a PermissionHandler tied to the helper's store
 * and observable.
 */
package app.data2;

import com.lanviren.taxi.customer.application.PassengerApp;

import java.util.function.Supplier;

import app.storage.KeyValueStore;
import app.util3.LazyValue;

public final class SupplierFactory implements Supplier {
    public final int kind;
    public final PhoneCallHelper owner;

    public SupplierFactory(PhoneCallHelper instance, int kind) {
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return new SharedPreferencesStore((PassengerApp) owner.getContext());
            default:
                PhoneCallHelper module = owner;
                // The LazyValue from getDefaultPhoneCode is read here and must hold a
                // KeyValueStore, and getLogger must return a w50.l; otherwise the casts throw.
                PermissionHandler handler = new PermissionHandler(
                        (PassengerApp) module.getContext(),
                        (KeyValueStore) ((LazyValue) module.getDefaultPhoneCode()).get()
                );
                w50.l host = (w50.l) module.getLogger();
                handler.activityObservable = host;
                MultiTypeCallback callback = new MultiTypeCallback(handler, 2);
                host.c(new observers.CallbackObserver(callback, b60.f_2.e));
                return handler;
        }
    }
}
