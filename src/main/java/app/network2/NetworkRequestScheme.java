/*
 * Mutable value holder for the settings of one network request. equals, hashCode and toString all
 * cover the same ten public fields, so two instances with equal field values compare equal and
 * print alike.
 */
package app.network2;

import com.google.android.gms.internal.measurement.b4_2;

import java.util.ArrayList;
import java.util.Objects;

import app.request.HttpRequestDataScheme;
import app.security.CertificatePinningScheme;
import dns.DnsOptionsScheme;
import host.HostAddressScheme;
import network.NetworkRequestOptionsScheme;
import scheme.NetworkKind;
import tls.scheme.EchConfigScheme;
import tunnel.TunnelScheme;

public final class NetworkRequestScheme extends b4_2 {

	@Override
	public final boolean equals(Object obj) {
		// A null argument or an object of any other class gives false. Fields inherited from the
		// superclass take no part in the comparison.
		if (obj == null || NetworkRequestScheme.class != obj.getClass()) {
			return false;
		}
		NetworkRequestScheme that = (NetworkRequestScheme) obj;
		// networkScheme is compared by identity, which works for NetworkKind constants. The two
		// ArrayList fields compare element by element in order, so the same items in a different
		// order are unequal.
		return
				networkScheme == that.networkScheme &&
						Objects.equals(hostAddressScheme, that.hostAddressScheme) &&
						Objects.equals(httpRequestDataScheme, that.httpRequestDataScheme) &&
						Objects.equals(certificatePinningScheme, that.certificatePinningScheme) &&
						Objects.equals(tlsClientHelloSchemeList, that.tlsClientHelloSchemeList)&&
						Objects.equals(echConfigScheme, that.echConfigScheme)  &&
						Objects.equals(sniList, that.sniList) &&
						Objects.equals(dnsOptionsScheme, that.dnsOptionsScheme) &&
						Objects.equals(optionsScheme, that.optionsScheme) &&
						Objects.equals(tunnelScheme, that.tunnelScheme);
	}

	@Override
	public final int hashCode() {
		// Hashes exactly the fields that equals compares. Because they are public and mutable,
		// changing one after the object is used as a HashMap or HashSet key leaves it filed under
		// its old hash.
		return Objects.hash(networkScheme, hostAddressScheme, httpRequestDataScheme, certificatePinningScheme, tlsClientHelloSchemeList, echConfigScheme, sniList, dnsOptionsScheme, optionsScheme, tunnelScheme);
	}

	 public NetworkKind networkScheme;

	public HostAddressScheme hostAddressScheme;


	 public HttpRequestDataScheme httpRequestDataScheme;

	public CertificatePinningScheme certificatePinningScheme;

	 public ArrayList tlsClientHelloSchemeList;


	public EchConfigScheme echConfigScheme;
	 public ArrayList sniList;
	public DnsOptionsScheme dnsOptionsScheme;
	public NetworkRequestOptionsScheme optionsScheme;

	public TunnelScheme tunnelScheme;

	@Override
	public final String toString() {
		return "NetworkRequestScheme{" +
				"networkScheme=" + networkScheme +
				", hostAddressScheme=" + hostAddressScheme +
				", httpRequestDataScheme=" + httpRequestDataScheme +
				", certificatePinningScheme=" + certificatePinningScheme +
				", tlsClientHelloSchemeList=" + tlsClientHelloSchemeList +
				", echConfigScheme=" + echConfigScheme +
				", sniList=" + sniList +
				", dnsOptionsScheme=" + dnsOptionsScheme +
				", optionsScheme=" + optionsScheme +
				", tunnelScheme=" + tunnelScheme +
				'}';
	}
}
