package app.fees;

import java.util.Collections;
import java.util.List;

/** The fee notices shown for one service class on the order screen. */
public class FeeNotices {
    public final List<?> items;

    public FeeNotices(List<?> items) {
        this.items = items != null ? items : Collections.emptyList();
    }

    public List<?> items() {
        return items;
    }
}
