package app.loading.repository;

import app.loading.service.LoadingService;

/** A screen's loading repository: it loads through the service it is given. */
public final class LoadingRepository {
    public final LoadingService service;

    public LoadingRepository(LoadingService service) {
        this.service = service;
    }
}
