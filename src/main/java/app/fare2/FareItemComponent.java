package app.fare2;

import util.compare.DiffItemContract;

/** A view holder of the fares list (fare rows and the fare info row), which its row binder fills. */
public interface FareItemComponent extends DiffItemContract {
}
