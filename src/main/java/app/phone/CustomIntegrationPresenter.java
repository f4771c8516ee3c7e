package app.phone;

/**
 * The custom-integration (partner web page) screen's presenter: holds the page's URL, which the
 * screen opens in the browser.
 */
public final class CustomIntegrationPresenter {
    public final Object value;

    public CustomIntegrationPresenter(String url) {
        this.value = url;
    }
}
