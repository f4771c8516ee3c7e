package d6;

import java.util.LinkedHashMap;
import java.util.Map;

/** The extras a view model is created with (view-model creation extras), by key. */
public abstract class c_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
}
