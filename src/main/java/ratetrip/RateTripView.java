package ratetrip;

/** The trip rating screen's view, as its controller sees it. */
public interface RateTripView extends session.SessionCallback {
}
