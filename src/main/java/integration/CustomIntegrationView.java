package integration;

/**
 * The view contract of the custom-integration (partner web page) screen; it adds no members. As a
 * session's view the screen is its controller's view while resumed.
 */
public interface CustomIntegrationView extends session.SessionCallback {
}
