// Stand-in for a Play services request-options parcelable, which is not served here: the
// settings (a), a flag fixed at construction (b) and a flag the caller may change (c).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable {
    public final g_2 a;
    public final boolean b;
    public boolean c;

    public f_2(g_2 a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(a, flags);
        out.writeInt(b ? 1 : 0);
        out.writeInt(c ? 1 : 0);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            g_2 settings = in.readParcelable(g_2.class.getClassLoader());
            f_2 options = new f_2(settings, in.readInt() != 0);
            options.c = in.readInt() != 0;
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
