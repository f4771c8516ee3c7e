/*
 * A response marker with no fields: every parcel round trip hands back the single shared INSTANCE.
 */
package payments;

import android.os.Parcel;
import android.os.Parcelable;
import models.ParsedModel;

/** The parsed payment response that carries no details; one shared instance. */
public final class EmptyDetails implements ParsedModel, Parcelable {
    public static final EmptyDetails INSTANCE = new EmptyDetails();

    private EmptyDetails() {
    }

    @Override
    public String toString() {
        return "EmptyDetails";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the parcel holds no data for this object.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<EmptyDetails> CREATOR = new Creator<EmptyDetails>() {
        @Override
        public EmptyDetails createFromParcel(Parcel in) {
            // equals is not overridden, so returning INSTANCE rather than a new object keeps
            // unparceled copies equal to it.
            return INSTANCE;
        }

        @Override
        public EmptyDetails[] newArray(int size) {
            return new EmptyDetails[size];
        }
    };
}
