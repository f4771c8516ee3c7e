/*
 * Holds a single shared logger for the network settings code.
 */
package network.settings;

public abstract class ConfigLogs {
    public static final logging.Logger2 LOG = logging.Logger2.forClass(ConfigLogs.class);
}
