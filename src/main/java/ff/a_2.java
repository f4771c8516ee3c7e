package ff;

/** A registered component: the factory (f) that builds its instance from a container. */
public final class a_2<T> {
    public final d_2<T> f;

    public a_2(d_2<T> f) {
        this.f = f;
    }
}
