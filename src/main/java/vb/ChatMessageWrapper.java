package vb;

/**
 * The type of a list's entries as a screen declares them: rows of holder type H showing data of
 * type D. It adds no members.
 */
public interface ChatMessageWrapper<H, D> {
}
