/*
 * Handles three RedirectPresenter callbacks, chosen by variant. Variant 0 logs an error and emits
 * IMPOSSIBLE_TO_CANCEL_3DS, variant 1 turns a loaded page body into a String and emits it as
 * OPEN_PAGE_BODY, and any other variant only reports a load failure.
 */
package app.screens;

import app.controller.Controller;
import app.http.PageResponse;
import app.phone.ListEvent;
import app.phone.ThreeDsCommand;

import z50.f_2;

public final class ThreeDsErrorConsumer implements f_2 {
    public final RedirectPresenter presenter;
    // Selects which of the three callbacks this instance handles.
    public final int variant;

    public ThreeDsErrorConsumer(RedirectPresenter redirectPresenter, int i) {
        this.variant = i;
        this.presenter = redirectPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    Throwable th = (Throwable) obj;
                    Controller controller = this.presenter;
                    controller.log.error(th);
                    ThreeDsCommand threeDsCommand = ThreeDsCommand.IMPOSSIBLE_TO_CANCEL_3DS;
                    controller.emitAction(new ListEvent(threeDsCommand, null));
                    return;
                }
            case 1:
                {
                    PageResponse pageResponse = (PageResponse) obj;
                    Controller controller = this.presenter;
                    controller.getClass();
                    byte[] bytes = (byte[]) pageResponse.body.bytes;
                    // new String(bytes) decodes with the platform default charset; a null body
                    // gives a null pageBody, which is still emitted.
                    String pageBody = bytes != null ? new String(bytes) : null;
                    ThreeDsCommand threeDsCommand = ThreeDsCommand.OPEN_PAGE_BODY;
                    controller.emitAction(new ListEvent(threeDsCommand, pageBody));
                    return;
                }
            default:
                {
                    Throwable th = (Throwable) obj;
                    // The cause is wrapped so the report carries a fixed message about the CDN
                    // page load; nothing is emitted to the view.
                    this.presenter.log.report(new RuntimeException("Error on loading CDN 3ds page body", th));
                    return;
                }
        }
    }
}
