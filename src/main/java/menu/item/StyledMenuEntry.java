package menu.item;

/**
 * Marker interface that declares nothing beyond MenuEntry.
 */
public interface StyledMenuEntry extends MenuEntry {}
