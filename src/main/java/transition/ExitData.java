package transition;

/**
 * What an exit transition does: a fade, a slide and a size change, each null when unused.
 * defaults is the compiler's mask of parameters left at their default.
 */
public final class ExitData {
    public final FadeOutSpec fade;
    public final Object slide;
    public final Object changeSize;
    public final int defaults;

    public ExitData(FadeOutSpec fade, Object slide, Object changeSize, int defaults) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.defaults = defaults;
    }
}
