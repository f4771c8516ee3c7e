/*
 * Carries the requesting app's package name, version name and request kind through a Parcel.
 * writeToParcel writes the two strings and then the int, and CREATOR reads them back in that same
 * order, so the two must be changed together. A null kind is stored as 0; a value read from a
 * parcel always has the int that was written.
 */
package tflitesetup;

import android.os.Parcel;
import android.os.Parcelable;

/** Who asks the TFLite module to load: the app's package and version, and the kind of the request. */
public final class TfLiteVersionInfo implements Parcelable {
    public final String packageName;
    public final String versionName;
    public final int kindCode;

    public TfLiteVersionInfo(String packageName, String versionName, Integer kindCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.kindCode = kindCode == null ? 0 : kindCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeString(versionName);
        out.writeInt(kindCode);
    }

    public static final Creator<TfLiteVersionInfo> CREATOR = new Creator<TfLiteVersionInfo>() {
        @Override
        public TfLiteVersionInfo createFromParcel(Parcel in) {
            return new TfLiteVersionInfo(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public TfLiteVersionInfo[] newArray(int size) {
            return new TfLiteVersionInfo[size];
        }
    };
}
