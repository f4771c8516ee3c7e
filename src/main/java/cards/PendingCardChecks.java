package cards;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The 3-D Secure checks of the payment methods screen: queued, active and finished ones, with the
 * presenter that shows their pages.
 */
public final class PendingCardChecks {
    public final Object presenter;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public final List<Object> active = new ArrayList<>();
    public final List<Object> finished = new ArrayList<>();

    public PendingCardChecks(Object presenter) {
        this.presenter = presenter;
    }
}
