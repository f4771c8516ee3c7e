package schemes;

/**
 * An endpoint scheme once its network request resolved: the request, the endpoint's target id,
 * its metadata and setting, and the service name, as they were when it resolved.
 */
public final class ResolvedScheme {
    public final Object request;
    public final Object target;
    public final Object metadata;
    public final Object setting;
    public final String serviceName;

    public ResolvedScheme(Object request, Object target, Object metadata, Object setting, String serviceName) {
        this.request = request;
        this.target = target;
        this.metadata = metadata;
        this.setting = setting;
        this.serviceName = serviceName;
    }

    @Override
    public String toString() {
        return "ResolvedScheme(target=" + target + ", service=" + serviceName + ")";
    }
}
