package profile;

import api.ApiService;

/** The profile requests of an API service (terms, profile update and merge go out through service). */
public final class ProfileApi {
    public final ApiService service;

    public ProfileApi(ApiService service) {
        this.service = service;
    }
}
