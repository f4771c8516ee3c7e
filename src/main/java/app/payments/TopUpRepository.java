package app.payments;

import app.topup.TopUpService;

/** The wallet top-ups' repository: its remote part reaches the server's top-up calls. */
public final class TopUpRepository {
    /** The server side. */
    public static final class Remote {
        public final TopUpService service;

        Remote(TopUpService service) {
            this.service = service;
        }
    }

    public final Remote remote;

    public TopUpRepository(TopUpService service) {
        this.remote = new Remote(service);
    }
}
