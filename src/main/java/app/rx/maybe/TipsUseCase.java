package app.rx.maybe;

/** The trip screen's tip actions: holds the wrapper around the tips repository they go through. */
public final class TipsUseCase {
    public final Object wrapper;
    public final int kind;

    public TipsUseCase(Object wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }
}
