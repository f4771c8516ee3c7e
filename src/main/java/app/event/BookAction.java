/*
 * Four booking actions: exit, book, book now, and time change.
 */
package app.event;

public enum BookAction {
    EXIT,
    BOOK,
    BOOK_NOW,
    TIME_CHANGED,
}
