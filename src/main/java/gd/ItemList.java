package gd;

/** The items shown in a list, of type T. */
public interface ItemList<T> {
}
