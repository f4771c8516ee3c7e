package q9;

import android.content.Context;
import android.os.Bundle;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import subjects.ValueSubject;

/** Small helpers under the short names their callers use: e an empty bundle, q a data store file, z a holder's value. */
public final class f_2 {
    private f_2() {
    }

    /** A new empty Bundle. */
    public static Bundle e() {
        return new Bundle();
    }

    /** The file of the named data store: "datastore/<name>" in the app's files folder. */
    public static File q(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }

    /**
     * The current value of a value holder (a ValueSubject, a Supplier, an AtomicReference or a StateHolder's last published value); any
     * other object is its own value.
     */
    public static Object z(Object holder) {
        if (holder instanceof ValueSubject) {
            return ((ValueSubject) holder).getValue();
        }
        if (holder instanceof Supplier) {
            return ((Supplier<?>) holder).get();
        }
        if (holder instanceof AtomicReference) {
            return ((AtomicReference<?>) holder).get();
        }
        if (holder instanceof app.state.StateHolder) {
            return ((app.state.StateHolder) holder).lastValue;
        }
        return holder;
    }
}
