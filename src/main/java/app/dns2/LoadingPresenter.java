package app.dns2;

/** Shows and hides a screen's loading overlay; content says what the overlay shows. */
public interface LoadingPresenter {
    void showLoading(Object content, Object cancelAction);

    void hideLoading();
}
