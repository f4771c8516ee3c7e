package ui;

/**
 * A list part of a screen's view contract: the presenter sets the items it shows.
 */
public interface ListSource<T> {
    void setValue(Object items);
}
