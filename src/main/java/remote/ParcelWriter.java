package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes binder call arguments and "safe parcel" objects. A safe parcel object is a header (the
 * object id with a size slot) followed by its fields, each with its own id and size header, so a
 * reader can skip fields it does not know.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** A call argument: a parcelable as a presence flag and its contents, a binder interface as its binder. */
    public static void write(Parcel parcel, Object value) {
        if (value instanceof IInterface || value instanceof IBinder) {
            writeBinder(parcel, value);
        } else {
            writeParcelable(parcel, (Parcelable) value);
        }
    }

    /** A parcelable call argument: 0 for null, else 1 and its contents. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** A binder interface (or a binder) as a strong binder; null writes a null binder. */
    public static void writeBinder(Parcel parcel, Object binder) {
        if (binder instanceof IInterface) {
            parcel.writeStrongBinder(((IInterface) binder).asBinder());
        } else {
            parcel.writeStrongBinder((IBinder) binder);
        }
    }

    /** Starts an object with the given id; returns the position to pass to finishObject. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the object started at start. */
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(Parcel parcel, int id) {
        return beginObject(parcel, id);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObject(parcel, start);
    }

    /** Header of a field whose size is known: short form below 0xFFFF bytes, else long form. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** A parcelable field; a null value writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObject(parcel, start);
    }
}
