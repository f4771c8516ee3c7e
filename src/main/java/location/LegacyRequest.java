/*
 * Carries a location-update request in its older form across a binder call. The operation code,
 * request, three binders, pending intent and listener id are flattened into a Parcel by
 * writeToParcel and rebuilt in the same order by CREATOR. Any of the three binders may be null;
 * the parcel carries the null through to the rebuilt request.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The older form of a location-update request: operation (2 removes), the location request, the
 * listener binder, the callback binder, the pending intent, the binder the service answers through
 * and the listener's id.
 */
public final class LegacyRequest implements Parcelable {
    public final int operation;
    public final Parcelable request;
    public final IBinder listener;
    public final IBinder callback;
    public final Parcelable pendingIntent;
    public final IBinder resultCallback;
    public final String listenerId;

    public LegacyRequest(int operation, Parcelable request, IBinder listener, IBinder callback,
                         Parcelable pendingIntent, IBinder resultCallback, String listenerId) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.resultCallback = resultCallback;
        this.listenerId = listenerId;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written in constructor order, and createFromParcel reads them back in exactly
        // this order; adding, dropping or moving a field on one side without the other shifts
        // every later read onto the wrong data.
        out.writeInt(operation);
        out.writeParcelable(request, flags);
        out.writeStrongBinder(listener);
        out.writeStrongBinder(callback);
        out.writeParcelable(pendingIntent, flags);
        out.writeStrongBinder(resultCallback);
        out.writeString(listenerId);
    }

    public static final Creator<LegacyRequest> CREATOR = new Creator<LegacyRequest>() {
        @Override
        public LegacyRequest createFromParcel(Parcel in) {
            // The class's own loader is handed to readParcelable so it can find the classes of the
            // nested request and pending intent.
            ClassLoader loader = LegacyRequest.class.getClassLoader();
            int operation = in.readInt();
            Parcelable request = in.readParcelable(loader);
            IBinder listener = in.readStrongBinder();
            IBinder callback = in.readStrongBinder();
            Parcelable pendingIntent = in.readParcelable(loader);
            IBinder resultCallback = in.readStrongBinder();
            // The id is read last because it is the final argument, and Java evaluates arguments
            // left to right; this matches its place at the end of writeToParcel.
            return new LegacyRequest(operation, request, listener, callback, pendingIntent, resultCallback, in.readString());
        }

        @Override
        public LegacyRequest[] newArray(int size) {
            return new LegacyRequest[size];
        }
    };
}
