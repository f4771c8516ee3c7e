package app.repos;

/** Where the wallet screen's seat texts come from; the screen only hands it to its text handler. */
public class PollRepository {
}
