package containers;

/** Holds what owns a tag container (a ConfigHolder), for the dispatch tasks that reach it. */
public final class ContainerHolder {
    public final Object owner;

    public ContainerHolder(Object owner) {
        this.owner = owner;
    }
}
