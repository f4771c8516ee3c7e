/*
 * Marker interface that ties menu entries to the diff item contract without adding any members.
 */
package menu.item;

import util.compare.DiffItemContract;

public interface MenuEntry extends DiffItemContract {}
