package menu.item;

/**
 * Marks a side-menu row that shows a badge (a highlighted secondary text).
 */
public interface MenuBadge {
}
