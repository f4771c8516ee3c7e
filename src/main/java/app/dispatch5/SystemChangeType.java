package app.dispatch5;

/**
 * Represents types of system change events.
 */
public enum SystemChangeType {
	/**
	 * Declaration order fixes each constant's ordinal(), so reordering changes those values.
	 */
	LOCALE, LOCATION_PROVIDERS, NETWORK_CONNECTION_CHANGED, NETWORK_VALIDATED_CHANGED, TIMEZONE, DATE_TIME, TIME_FORMAT;
}
