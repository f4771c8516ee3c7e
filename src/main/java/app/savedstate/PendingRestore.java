/*
 * Keeps an activity result's code and optional intent across saved state; writeToParcel writes the
 * code, a presence flag, then the intent, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package app.savedstate;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// An activity result kept in the saved state until its callback is registered again: the result
// code and the returned intent.
public final class PendingRestore implements Parcelable {
    public final int resultCode;
    public final Intent value;

    public PendingRestore(int resultCode, Intent value) {
        this.resultCode = resultCode;
        this.value = value;
    }

    PendingRestore(Parcel in) {
        resultCode = in.readInt();
        // A flag of 0 means no intent was written, so nothing more is read for it.
        value = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag comes before the intent so a null intent can be written and later detected.
        dest.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PendingRestore{resultCode=" + resultCode + ", data=" + value + '}';
    }

    public static final Creator<PendingRestore> CREATOR = new Creator<PendingRestore>() {
        @Override
        public PendingRestore createFromParcel(Parcel in) {
            return new PendingRestore(in);
        }

        @Override
        public PendingRestore[] newArray(int size) {
            return new PendingRestore[size];
        }
    };
}
