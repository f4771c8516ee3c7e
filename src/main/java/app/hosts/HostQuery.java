package app.hosts;

/** A lookup of the hosts that serve a name (for example a service's DNS name). */
public final class HostQuery {
    public final String name;

    public HostQuery(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
