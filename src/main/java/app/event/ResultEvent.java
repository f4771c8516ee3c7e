/*
 * Event carrying one SavedPlace result, set once by the constructor.
 */
package app.event;

import app.places.suggest.SavedPlace;

public final class ResultEvent extends Event {
    public final SavedPlace result;

    public ResultEvent(SavedPlace result) {
        this.result = result;
    }
}
