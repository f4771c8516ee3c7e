package paging;

import java.util.Collection;
import java.util.function.Function;

import app.account.sync.AccountController;

/**
 * Kind 1: a page of the account list has arrived; the controller records it as the last loaded
 * page (an empty page ends the paging) and the response is handed on.
 */
public final class PageLoader implements Function<Object, Object> {
    public final AccountController controller;
    public final int pageIndex;
    public final int kind;

    public PageLoader(AccountController controller, int pageIndex, int kind) {
        this.controller = controller;
        this.pageIndex = pageIndex;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        controller.loadedIndex = pageIndex;
        if (response instanceof Collection && ((Collection<?>) response).isEmpty()) {
            controller.completed = true;
        }
        return response;
    }
}
