/*
 * Sync action that can report being active and describe itself.
 */
package app.sync2;

public interface Job extends SyncAction {
	boolean isActive();
	String describe();
}
