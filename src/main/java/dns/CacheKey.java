package dns;

import java.util.Objects;
import resolving.NameServer;

/** The key of cached DNS answers: the host name asked for and the name server that answered. */
public final class CacheKey {
    public final String hostName;
    public final NameServer nameServer;

    public CacheKey(String hostName, NameServer nameServer) {
        this.hostName = hostName;
        this.nameServer = nameServer;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey that = (CacheKey) other;
        return Objects.equals(hostName, that.hostName) && Objects.equals(nameServer, that.nameServer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostName, nameServer);
    }

    @Override
    public String toString() {
        return "CacheKey(" + hostName + ", " + nameServer + ")";
    }
}
