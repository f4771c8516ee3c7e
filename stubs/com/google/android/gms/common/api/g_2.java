// Stand-in for a Play services request-settings parcelable, which is not served here: four
// settings values (-1 meaning "unset") written to and read from a parcel in order.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class g_2 implements Parcelable {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;

    public g_2(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b);
        out.writeInt(c);
        out.writeInt(d ? 1 : 0);
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            return new g_2(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
