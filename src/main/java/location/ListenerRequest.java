/*
 * Carries a request about one location listener across a binder call. writeToParcel flattens the
 * operation code, location request, listener binder, pending intent and tag into a Parcel, and
 * CREATOR reads them back in the same order to rebuild an equal request on the other side.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request about one listener sent to the location service: operation (2 removes it), the
 * location request, the listener's binder, the pending intent and the listener's tag.
 */
public final class ListenerRequest implements Parcelable {
    public final int operation;
    public final Parcelable request;
    public final IBinder listener;
    public final Parcelable pendingIntent;
    public final String tag;

    public ListenerRequest(int operation, Parcelable request, IBinder listener, Parcelable pendingIntent, String tag) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here is the contract with createFromParcel below; both sides must change
        // together, or every value after a changed field is read from the wrong position.
        out.writeInt(operation);
        out.writeParcelable(request, flags);
        out.writeStrongBinder(listener);
        out.writeParcelable(pendingIntent, flags);
        out.writeString(tag);
    }

    public static final Creator<ListenerRequest> CREATOR = new Creator<ListenerRequest>() {
        @Override
        public ListenerRequest createFromParcel(Parcel in) {
            int operation = in.readInt();
            // The class's own loader lets readParcelable find the classes of the nested request
            // and pending intent.
            Parcelable request = in.readParcelable(ListenerRequest.class.getClassLoader());
            IBinder listener = in.readStrongBinder();
            Parcelable pendingIntent = in.readParcelable(ListenerRequest.class.getClassLoader());
            // The tag is read last, after the pending intent, matching its place at the end of
            // writeToParcel.
            return new ListenerRequest(operation, request, listener, pendingIntent, in.readString());
        }

        @Override
        public ListenerRequest[] newArray(int size) {
            return new ListenerRequest[size];
        }
    };
}
