/*
 * Declares no members of its own and only extends ItemListView.
 */
package phonecode;

import util.compare.ItemListView;

public interface ListItemCallbacks extends ItemListView {}
