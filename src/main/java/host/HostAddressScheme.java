package host;

/** How the host of a network request is turned into the address it is sent to, when a scheme sets it. */
public class HostAddressScheme {
}
