package startup;

/** The start-up task that fetches the remote config: the tracer that times it and the loader that fetches. */
public final class RemoteConfigTask {
    public final Object tracer;
    public final Object loader;

    public RemoteConfigTask(Object tracer, Object loader) {
        this.tracer = tracer;
        this.loader = loader;
    }
}
