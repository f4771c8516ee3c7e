package connectors;

import java.util.Set;

/** An open connection; registerAll adds the names whose events it should deliver. */
public interface Connection {
    void registerAll(Set names);
}
