package g1;

import app.dispatch3.s_2;

/** The fling behaviour of the place map: flings slow down by the given decay spec. */
public final class k {
    public final s_2 decay;

    public k(s_2 decay) {
        this.decay = decay;
    }
}
