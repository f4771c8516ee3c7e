package mainevents;

/** A tap on an empty slot of the main screen's places row (a tapped place is an app.event.ResultEvent). */
public abstract class AddressClick extends app.event.Event {
}
