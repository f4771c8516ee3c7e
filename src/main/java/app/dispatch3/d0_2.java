package app.dispatch3;

/** A composable part that draws itself again in a composer, given the changed flags. */
public interface d0_2 {
    void a(int changed, Object composer);
}
