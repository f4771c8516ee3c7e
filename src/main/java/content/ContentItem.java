package content;

/** An item of content that a screen shows when present. */
public interface ContentItem {
}
