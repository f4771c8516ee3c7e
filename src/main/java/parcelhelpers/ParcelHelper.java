package parcelhelpers;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the arguments of hand-written binder proxies the way AIDL does: a parcelable
 * goes as a 1 followed by its fields, or a single 0 for null.
 */
public final class ParcelHelper {
    /** The class loader used for parcel reads; touching it makes sure this class is loaded. */
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();
    /** The same loader, read by callers only to load this class. */
    public static final ClassLoader marker = classLoader;

    private ParcelHelper() {
    }

    /** Writes a nullable parcelable argument. */
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Same as {@link #write}. */
    public static void writeValue(Parcel parcel, Parcelable value) {
        write(parcel, value);
    }

    /** Reads a nullable parcelable argument written by {@link #write}. */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Throws if the incoming call carried more data than was read. */
    public static void checkConsumed(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
