package a1;

import androidx.collection.ArrayMap;

/** A compact map for few entries (an ArrayMap), made with the given starting capacity. */
public final class f_2 extends ArrayMap<Object, Object> {
    public f_2(int capacity) {
        super(capacity);
    }
}
