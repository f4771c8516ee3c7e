package app.core3;

import util.compare.DiffItemContract;

/**
 * The view of one payment detail row (see DetailEntry); the amount, date, time and total rows are
 * DetailRows, with a title and a value.
 */
public interface DetailEntryView extends DiffItemContract {
}
