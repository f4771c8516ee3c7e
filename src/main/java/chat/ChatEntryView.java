/*
 * Marker for chat row views; adds nothing to DiffItemContract.
 */
package chat;

import util.compare.DiffItemContract;

public interface ChatEntryView extends DiffItemContract {
}
