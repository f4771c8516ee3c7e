package parcelable;

import android.os.Parcelable;

/**
 * Base of the app's small Parcelables that write their own fields in writeToParcel: they carry no
 * file descriptors. The kind is kept as given.
 */
public abstract class AbstractParcelable implements Parcelable {
    public final int kind;

    protected AbstractParcelable(int kind) {
        this.kind = kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
