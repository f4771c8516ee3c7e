package colors;

/** The colour scheme options a custom tab is opened with (kind 24: the defaults, no colours set). */
public final class ColorParams {
    public final int kind;

    public ColorParams(int kind) {
        this.kind = kind;
    }
}
