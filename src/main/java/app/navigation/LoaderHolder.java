package app.navigation;

/** The loader holder an image binder is made with. */
public final class LoaderHolder {
}
