package network.settings;

import androidx.fragment.app.n_2;

import app.transform.Transformer;

/**
 * The network settings tables that the remote settings fill (see TableReader.loadAllTables), with
 * the converters of the request tables and the source of the cipher entries.
 */
public class PageHost {
    public n_2 hostsTable;
    public n_2 dnsSubnetTable;
    public n_2 witchIpTable;
    public n_2 ciphersTable;
    public n_2 hostAddressTable;
    public n_2 httpRequestDataTable;
    public n_2 certificatePinningTable;
    public n_2 echConfigTable;
    public n_2 networkRequestOptionsTable;
    public n_2 tlsClientHelloTable;
    public n_2 tunnelTable;
    public n_2 dnsTable;
    public n_2 dnsOptionsTable;

    public Transformer hostAddressConverter;
    public Transformer httpRequestDataConverter;
    public Transformer certificatePinningConverter;
    public Transformer echConfigConverter;
    public Transformer networkRequestOptionsConverter;
    public Transformer tlsClientHelloConverter;
    public Transformer tunnelConverter;
    public Transformer dnsConverter;
    public Transformer dnsOptionsConverter;

    public Object cipherSource;
}
