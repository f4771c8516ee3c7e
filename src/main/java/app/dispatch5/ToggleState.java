package app.dispatch5;

/**
 * Represents the possible states of a toggle or switch setting.
 * This enum lists {@link #ON}, {@link #OFF}, and {@link #DEVICE_SPECIFIC}.
 */
public enum ToggleState{
	/**
	 * There are three states, so a toggle cannot be stored as a plain boolean.
	 */
	ON, OFF, DEVICE_SPECIFIC;
}
