package policy;

/** What a load balancer is given by its channel to create subchannels and report its state. */
public interface BalancerHelper {
}
