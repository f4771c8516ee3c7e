package ff;

/** Builds one component instance from the dependencies in the container (a component factory). */
public interface d_2<T> {
    T g(vp.f_2 container);
}
