package app.session;

/**
 * The status part of a details screen and of the session's state, as its stream delivers it;
 * holders keep it and hand it on to the view.
 */
public final class StatusInfo {
}
