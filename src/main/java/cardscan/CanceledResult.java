/*
 * Carries a scan's cancellation reason through a Parcel. writeToParcel stores the reason as a
 * Serializable, and CREATOR reads it back into a new result. Each reason resolves to its single
 * object when read, so the result can be compared by identity.
 */
package cardscan;

import android.os.Parcel;
import android.os.Parcelable;

import cardscan.cancel.CancellationReason;

/** The result a card scan returns when the user or the scanner stopped it, with the reason. */
public final class CanceledResult implements Parcelable {
    public final CancellationReason reason;

    public CanceledResult(CancellationReason reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        // Nothing special, such as a file descriptor, is written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(reason);
    }

    public static final Creator<CanceledResult> CREATOR = new Creator<CanceledResult>() {
        @Override
        public CanceledResult createFromParcel(Parcel source) {
            return new CanceledResult((CancellationReason) source.readSerializable());
        }

        @Override
        public CanceledResult[] newArray(int size) {
            return new CanceledResult[size];
        }
    };
}
