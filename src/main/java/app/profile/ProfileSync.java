package app.profile;

/**
 * The profile sync: the context its chain of steps (ProfileSyncStep, ProfileSyncAction, SyncStep)
 * is built for. The steps read nothing from it.
 */
public final class ProfileSync {
}
