package app.actions;

/** Actions of the 3-D Secure page. */
public enum ThreeDsAction {
    CANCEL_3DS
}
