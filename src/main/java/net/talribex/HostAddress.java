/*
 * Immutable host and port pair, validated at construction and compared by value.
 */
package net.talribex;

import errors.AppException;

import java.util.Objects;

import validation.HostValidator;

public final class HostAddress {

  public final String host;
  public final int port;

  public HostAddress(String host, int port) {
    // Since && binds tighter than ||, this throws when the host is null, matches none of hostname,
    // IPv4 or IPv6, or the port is outside 0 to 65535. Port 70000 throws, while port 0 is
    // accepted.
    if (host == null || !HostValidator.isHostName(host) && !HostValidator.isIpv4Address(host)
        && !HostValidator.isIpv6Address(host) || port < 0 || port > 65535) {
      throw new AppException("Wrong host address: " + host + ":" + port, 0);
    }
    this.host = host;
    this.port = port;
  }

  public String authority() {
    // Joins host and port with a colon as given: host example.org with port 443 gives
    // example.org:443.
    return host + ":" + port;
  }

  @Override
  public boolean equals(Object o) {
    // The exact class is required, so a subclass instance is never equal.
    if (o != null && HostAddress.class == o.getClass()) {
      HostAddress addr = (HostAddress) o;
      return port == addr.port && Objects.equals(host, addr.host);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(host, port);
  }

  @Override
  public String toString() {
    return "HostAddress{" +
        "host='" + host + '\'' +
        ", port=" + port +
        '}';
  }


}
