package app.viewstate;

/**
 * The view states whose entries ViewStateRegistry lists. No code of this version names a constant
 * of it, so it declares none.
 */
public enum ViewState {
}
