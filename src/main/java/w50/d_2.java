package w50;

/** Starts a completable's work when it is subscribed, reporting the outcome through the emitter. */
public interface d_2 {
    void a(f60.f_2 emitter);
}
