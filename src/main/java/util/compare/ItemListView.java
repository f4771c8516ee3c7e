package util.compare;

/** The list part of a screen's view, as its callbacks see it. It adds no members. */
public interface ItemListView {
}
