// Stand-in for a Google Maps SDK binder stub (com.google.android.gms.maps.internal), which is not
// served here: a local Binder that answers to its interface descriptor; kind 0 is the location
// source delegate the map is given. No Maps service calls it in this build.
package maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class DescriptorStub extends Binder implements IInterface {
    public final String descriptor;
    public final int kind;

    public DescriptorStub(String descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
