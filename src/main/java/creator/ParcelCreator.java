package creator;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableInt;

/**
 * Reads a ParcelableInt back from its "safe parcel" form (see remote.ParcelWriter): the object
 * header with its size, then fields each with an id and size; field 1 is the int, fields it does
 * not know are skipped. The kind is kept as given (ParcelableInt's creator is kind 28).
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        int end = readSize(parcel, parcel.readInt()) + parcel.dataPosition();
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = readSize(parcel, header);
            int start = parcel.dataPosition();
            if ((header & 0xFFFF) == 1) {
                value = parcel.readInt();
            }
            parcel.setDataPosition(start + size);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return (T) new ParcelableInt(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) new ParcelableInt[size];
    }

    // The size of a field or object: in the header's upper half, or in the next int when that half is 0xFFFF.
    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16) & 0xFFFF;
    }
}
