/*
 * Marker interface for badge menu entries, adding no members to MenuEntry.
 */
package menu.item;

public interface BadgeMenuEntry extends MenuEntry {}
