package dns;

import java.io.IOException;

/** A name server answered with an error status (RFC 1035 RCODE) instead of records. */
public class DnsStatusException extends IOException {

    public final int status;

    public DnsStatusException(String message, int status) {
        super(message);
        this.status = status;
    }
}
