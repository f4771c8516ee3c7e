package app.dispatch5;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Represents the set of titles for notification related to trips.
 */
public interface TripNotificationTitles {
	/**
	 * Lookups are exact and case-sensitive because HashSet uses String.equals.
	 */
	HashSet<String> notificationTitles = new HashSet(
		Arrays.asList("Booking confirmed",
			"Order cancelled",
			"Trip Paid"));
}
