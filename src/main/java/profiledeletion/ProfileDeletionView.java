package profiledeletion;

/** The profile deletion screen as its presenter sees it: the activity that shows it. */
public interface ProfileDeletionView {
}
