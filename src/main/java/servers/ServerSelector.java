package servers;

import app.api.ServiceSpace;

/** Which server the app talks to; current gives the chosen one with its service space. */
public final class ServerSelector {
    private volatile Server current;

    public ServerSelector(Server initial) {
        this.current = initial;
    }

    public Server current() {
        return current;
    }

    public void select(Server server) {
        this.current = server;
    }

    /** One server: its address and the service space it serves. */
    public static final class Server {
        public final String url;
        public final ServiceSpace space;

        public Server(String url, ServiceSpace space) {
            this.url = url;
            this.space = space;
        }
    }
}
