package paging;

/** One measured layout of a pager's pages. */
public interface LayoutSnapshot {
    /**
     * This layout moved by delta pixels without measuring again, or null when that is not possible
     * (a page would come into or go out of view); updateAnimations also moves running item animations.
     */
    LayoutSnapshot shifted(int delta, boolean updateAnimations);
}
