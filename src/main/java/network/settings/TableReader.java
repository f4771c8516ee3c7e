/*
 * Loads named tables from JSON-like strings in the remote settings and writes each entry into a
 * host object. Each string is parsed into a ConfigNode, and every key is passed with its value to
 * a consumer. loadAllTables reads one settings key per table and sends it either to
 * loadFragmentTables or to loadRequestTables, which differ in the value adapter used and in the
 * TableWriter kind. Parse or write failures are logged and never thrown back to the caller.
 */
package network.settings;
import config.ConfigArray;
import config.ConfigNode;

public abstract class TableReader {
    public static final logging.Logger2 LOG = logging.Logger2.forClass(TableReader.class);

    /**
     * A null string does nothing. Otherwise each top-level key is read through observer and handed
     * to consumer, in the order names() returns them. If any entry fails, the loop stops: entries
     * already written stay written, the rest are skipped, and the error is logged, not thrown.
     */
    public static void forEachEntry(String raw, functions.Observer observer, functions.BiConsumer consumer) {

        if (raw != null) {
            try {
                final config.ConfigNode parsed = new config.ConfigNode(raw);
                final config.ConfigArray keys = parsed.names();
                // A node with no names yields null here, so an empty object writes nothing.
                if (keys != null) {
                    try {
                        final int count = keys.values.size();

                        for (int i = 0; i < count; i++) {
                            final String key = keys.getString(i);
                            final Object entry = observer.apply(parsed, key);
                            consumer.accept(key, entry);
                        }
                    } catch (Throwable error) {
                        // Rethrown unchanged so the outer catch logs it; the effect is that one
                        // failing entry ends the whole table.
                        throw error;
                    }
                }

            } catch (Throwable failure) {
                LOG.log(failure);
            }
        }
    }

    /**
     * Uses adapter 19 with writer kind 1, so each value reaches the cache as a ConfigArray.
     */
    public static void loadFragmentTables(androidx.fragment.app.n_2 fragment, String raw, app.transform.Transformer cache) {
        final functions.Observer value = new app.core.SwitchAdapter(19);
        final functions.BiConsumer writer = new TableWriter(cache, fragment, 1);
        TableReader.forEachEntry(raw, value, writer);
    }

    /**
     * Uses adapter 18 with writer kind 0, so each value reaches the converter as a ConfigNode.
     */
    public static void loadRequestTables(androidx.fragment.app.n_2 fragment, String raw, app.transform.Transformer cache) {
        final functions.Observer value = new app.core.SwitchAdapter(18);
        final functions.BiConsumer writer = new TableWriter(cache, fragment, 0);
        TableReader.forEachEntry(raw, value, writer);
    }

    /**
     * Populates every table on manager from its own settings key. The fragment tables share local
     * entry holders, so "hosts_tables" and "dns_subnet_tables" write through the same hostEntries
     * instance. The request tables each use the converter that manager supplies for them.
     */
    public static void loadAllTables(PageHost manager, remote.RemoteSettings settings) {
        final detect.anchors.MultiHandler hostEntries = new detect.anchors.MultiHandler(5);
        final app.util.Dimension witchIpEntries = new app.util.Dimension(5);
        final jobs.Scheduler cipherEntries = new jobs.Scheduler(manager.cipherSource, 18);

        final tables.Registry registry = tables.Registry.INSTANCE;

        final String ech = settings.values.getString("ech_tables");
        final app.core.SwitchAdapter echAdapter = new app.core.SwitchAdapter(16);
        // ECH tables skip TableWriter; each entry goes through a ValueSink into the global tables
        // registry.
        TableReader.forEachEntry(ech, new app.core.SwitchAdapter(17), new consumers.ValueSink(1, echAdapter, registry));
        final remote.NotificationChannel2 values = settings.values;

        TableReader.loadFragmentTables(manager.hostsTable, values.getString("hosts_tables"), hostEntries);
        TableReader.loadFragmentTables(manager.dnsSubnetTable, values.getString("dns_subnet_tables"), hostEntries);
        TableReader.loadFragmentTables(manager.witchIpTable, values.getString("witch_ip_tables"), witchIpEntries);
        TableReader.loadFragmentTables(manager.ciphersTable, values.getString("ciphers_tables"), cipherEntries);

        TableReader.loadRequestTables(manager.hostAddressTable, values.getString("host_address_tables"), manager.hostAddressConverter);
        TableReader.loadRequestTables(manager.httpRequestDataTable, values.getString("http_request_data_tables"), manager.httpRequestDataConverter);
        TableReader.loadRequestTables(manager.certificatePinningTable, values.getString("certificate_pinning_tables"), manager.certificatePinningConverter);
        TableReader.loadRequestTables(manager.echConfigTable, values.getString("ech_config_tables"), manager.echConfigConverter);
        TableReader.loadRequestTables(manager.networkRequestOptionsTable, values.getString("network_request_options_tables"), manager.networkRequestOptionsConverter);
        TableReader.loadRequestTables(manager.tlsClientHelloTable, values.getString("tls_client_hello_tables"), manager.tlsClientHelloConverter);
        TableReader.loadRequestTables(manager.tunnelTable, values.getString("tunnel_tables"), manager.tunnelConverter);
        TableReader.loadRequestTables(manager.dnsTable, values.getString("dns_tables"), manager.dnsConverter);
        TableReader.loadRequestTables(manager.dnsOptionsTable, values.getString("dns_options_tables"), manager.dnsOptionsConverter);

    }
}
