package tunnel;

/** How a network request is tunnelled, when it is. */
public class TunnelScheme {
}
