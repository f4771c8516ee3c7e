/*
 * Maps a query name, an int type and a byte buffer to a DnsRecord.
 */
package app.dns;

public interface DnsResolver {

    DnsRecord resolve(String queryName, int queryType, byte[] queryBuffer);
}
