package identity;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes the values of an identity service call into its request parcel. */
public final class IdentityParcels {
    private IdentityParcels() {
    }

    /** A presence flag (0 for null, else 1) followed by the value's own fields. */
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
