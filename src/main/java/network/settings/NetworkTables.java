package network.settings;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.n_2;
import app.dns.DnsQuestion;
import app.dns.DnsRecordType;
import app.dnsquery.DnsQueryContext;
import app.http.HttpMethod;
import app.resolver.SchemeDnsClient;
import config.ConfigNode;
import dispatch.DispatchingSupplier;
import dispatch.RequestExecutor;
import dns.DnsResolver;
import dns.DnsResponse;
import dns.RecordType;
import logging.Logger2;
import net.talribex.HostAddress;
import net.zalrorix.records.DnsARecord;
import network.NetworkRequest2;
import okhttp3.OkHttpClient;
import reactive.Single;
import requests.RequestMapper;
import utils.ValuePair;

/**
 * The network tables of the remote settings, as TableReader.loadAllTables reads them, and the name lookup
 * of the app's HTTP client through them. Of the tables, this build reads two:
 * host_address_tables, whose entries name a host and how its address is found ({"type": "by_dns",
 * "host": "taxi.example"}), and dns_tables, whose entries are the DNS clients that the by_dns scheme
 * asks, in turn (DispatchingSupplier 19): {"url": "https://dns.example/dns-query?dns=${dns_request}"} over
 * HTTPS, {"host": "ns.example", "port": 53, "timeout": 15000} over UDP. A host that no by_dns entry names
 * is looked up by the system.
 */
public final class NetworkTables extends PageHost implements okhttp3.Dns {
    public static final Logger2 LOG = Logger2.forClass(NetworkTables.class);

    /** Its clients are the dns table's entries. */
    public final DnsResolver resolver = new DnsResolver();

    public NetworkTables(Map<String, String> settings) {
        hostAddressTable = new n_2();
        dnsTable = new n_2();
        hostAddressConverter = value -> {
            ConfigNode node = (ConfigNode) value;
            return new ValuePair(node.optString("type", null), node.optString("host", null));
        };
        dnsConverter = value -> dnsClient((ConfigNode) value);
        remote.RemoteSettings remote = new remote.RemoteSettings();
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            remote.values.put(setting.getKey(), setting.getValue());
        }
        TableReader.loadAllTables(this, remote);
        resolver.clients.items.addAll(entries(dnsTable).values());
    }

    private static SchemeDnsClient dnsClient(ConfigNode node) {
        String url = node.optString("url", null);
        if (url != null) {
            // Not parsed as a URI: the template holds ${dns_request} until a query fills it.
            NetworkRequest2 template = new NetworkRequest2(url, HttpMethod.GET, Collections.emptyMap(), null);
            return new SchemeDnsClient(8, new DnsQueryContext(httpsExecutor(), template));
        }
        HostAddress server = new HostAddress(node.optString("host", null), Integer.parseInt(node.optString("port", "53")));
        String timeout = node.optString("timeout", null);
        return new SchemeDnsClient(9, new DnsQueryContext(server, timeout == null ? null : Long.valueOf(timeout)));
    }

    /** Sends a DNS-over-HTTPS request; the Single gives OkHttp's response, whose body is the DNS reply. */
    private static RequestExecutor httpsExecutor() {
        OkHttpClient client = new OkHttpClient();
        return request -> Single.create(emitter -> {
            try {
                emitter.onSuccess(client.newCall(RequestMapper.toRequest(request)).execute());
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> entries(n_2 table) {
        return table.a == null ? Collections.emptyMap() : (Map<String, Object>) table.a;
    }

    /** Whether a host_address entry names the host with the by_dns scheme. */
    public boolean byDns(String host) {
        for (Object entry : entries(hostAddressTable).values()) {
            ValuePair scheme = (ValuePair) entry;
            if ("by_dns".equals(scheme.first) && host.equalsIgnoreCase((String) scheme.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        if (!byDns(host)) {
            return okhttp3.Dns.SYSTEM.lookup(host);
        }
        List<InetAddress> found = new ArrayList<>();
        try {
            ValuePair request = new ValuePair(new DnsQuestion(host, RecordType.A), EnumSet.of(DnsRecordType.A));
            DnsResponse reply = (DnsResponse) new DispatchingSupplier(19, resolver, request).get();
            for (Object answer : reply.answers) {
                if (answer instanceof DnsARecord) {
                    found.add(InetAddress.getByName(((DnsARecord) answer).address));
                }
            }
        } catch (RuntimeException e) {
            LOG.warn("By DNS lookup of {} failed: {}", host, e);
            UnknownHostException failure = new UnknownHostException(host);
            failure.initCause(e);
            throw failure;
        }
        if (found.isEmpty()) {
            throw new UnknownHostException(host + ": no A record");
        }
        LOG.info("Resolved {} by DNS: {}.", host, found);
        return found;
    }
}
