package app.dispatch3;

/** A float animation used alike for every dimension of an animated vector. */
public interface w_2 extends p_2.Spec {
}
