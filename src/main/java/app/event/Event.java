/*
 * Empty abstract base that ResultEvent and SourceEvent extend with one field each.
 */
package app.event;

public abstract class Event {
}
