package tracking;

/** The context an analytics event is made in; the event reporter builds each event from it. */
public class TrackingContext {
}
