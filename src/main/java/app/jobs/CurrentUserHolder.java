package app.jobs;

/** Holds the signed-in user for the jobs that need it (null when nobody is signed in). */
public class CurrentUserHolder {
    public volatile Object user;
}
