package app.actions;

/** Actions of the 3-D Secure page, in PageAction's order (RedirectPresenter reads them by ordinal): its cancel dialog's confirm is the third. */
public enum ThreeDsAction implements app.events.ThreeDsEventType {
    EXIT,
    LOAD_PAGE_BODY,
    CANCEL_3DS
}
