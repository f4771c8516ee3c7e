package serialization;

import androidx.work.Data;

/** Serializes work input and output data for the work database. */
public final class DataSerializer {
    private DataSerializer() {
    }

    public static byte[] toByteArray(Data data) {
        return data.toByteArray();
    }
}
