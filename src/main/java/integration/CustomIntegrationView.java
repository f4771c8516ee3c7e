package integration;

/**
 * The view contract of the custom-integration (partner web page) screen; it adds no members.
 */
public interface CustomIntegrationView {
}
