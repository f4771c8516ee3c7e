package app.loading.service;

/** The service a screen's loading repository loads through; the screen only hands it on. */
public class LoadingService {
}
