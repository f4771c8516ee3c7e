package api;

/** The app server's API as the profile requests (terms, profile update, merge) reach it. */
public interface ApiService {
}
