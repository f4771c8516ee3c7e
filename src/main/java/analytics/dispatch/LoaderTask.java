package analytics.dispatch;

/** Work on a container's own executor; kind 0 dispatches the container's hits. */
public final class LoaderTask implements Runnable {
    public final ContainerLoader loader;
    public final int kind;

    public LoaderTask(ContainerLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            loader.dispatch();
        }
    }
}
