/*
 * View types that the menu items return from getViewType, one per item class: StyledItem,
 * ProfileItem and BadgeItem.
 */
package menu.item;

public enum ItemStyle {
    STYLED,
    PROFILE,
    BADGE
}
