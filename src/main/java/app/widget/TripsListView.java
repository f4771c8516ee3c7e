package app.widget;

/**
 * The list of trips on the map screen: holds the handler of a tapped trip and the handler of a
 * trip's call button.
 */
public class TripsListView {
    public Object onItemClick;
    public Object onCall;

    public void setOnItemClick(Object handler) {
        this.onItemClick = handler;
    }

    public void setOnCall(Object handler) {
        this.onCall = handler;
    }
}
