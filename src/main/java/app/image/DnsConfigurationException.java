package app.image;

/**
 * A by_dns host address cannot be resolved with the DNS configuration at hand.
 */
public class DnsConfigurationException extends RuntimeException {
    public DnsConfigurationException(String message) {
        super(message);
    }
}
