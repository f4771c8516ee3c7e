package balancer;

import java.util.LinkedHashMap;
import java.util.Map;

import policy.BalancerHelper;

/** The registry of load-balancing policies: a policy's provider, found by the policy's name. */
public final class CollapseListener {
    private final Map<String, Provider> providers = new LinkedHashMap<>();

    public synchronized void register(Provider provider) {
        providers.put(provider.policyName(), provider);
    }

    /** The provider of the named policy, or null when none is registered under that name. */
    public synchronized Provider getProvider(String policyName) {
        return policyName == null ? null : providers.get(policyName);
    }

    /** Makes the load balancers of one policy. */
    public interface Provider {
        String policyName();

        Object newBalancer(BalancerHelper helper);
    }
}
