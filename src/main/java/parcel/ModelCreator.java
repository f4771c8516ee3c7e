/*
 * Recreates parcelled models by kind, and only kind 3 is handled: it reads three strings and a
 * long and builds a FraudDetectionData from them. Any other kind gives null from createFromParcel
 * and a plain Object array from newArray.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.session.FraudDetectionData;

/** Parcel creator shared by several models; kind 3 reads a FraudDetectionData (guid, muid, sid, timestamp). */
public final class ModelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source) {
        switch (kind) {
            // Parcel reads must follow the writer's order field for field: guid, muid, sid, then
            // the timestamp, which the constructor takes first.
            case 3: {
                String guid = source.readString();
                String muid = source.readString();
                String sid = source.readString();
                long timestamp = source.readLong();
                return (T) new FraudDetectionData(timestamp, guid, muid, sid);
            }
            default:
                return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (kind) {
            case 3:
                return (T[]) new FraudDetectionData[size];
            default:
                return (T[]) new Object[size];
        }
    }
}
