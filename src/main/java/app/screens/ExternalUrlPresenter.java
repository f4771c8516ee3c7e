/*
 * Handles an external URL screen by event kind: kind 0 closes the screen, and kind 1 carries a URL
 * string that is either opened outside the app or posted back into the flow. The choice reads the
 * externalBrowser parameter from the parsed URL. Only the value true, in any letter case, sends
 * OPEN_URL_EXTERNAL. A missing, blank or different value sends POST_URL, and an exception while
 * parsing is logged and also falls back to POST_URL. createController builds a FlowScreen with the
 * dialog title turned off.
 */
package app.screens;

import java.util.Map;
import java.util.Objects;

import app.controller.ActivityBaseController;

import app.core3.FlowScreen;

import app.phone.UrlCommand;

import app.tasks.ComponentHolder;

import app.util3.CollectionUtils;

import views.NamedBytes;
import views.ViewState;

import app.action.ActionEvent;
import action.ActionPayload;

import screenevents.ExternalUrlEvent;
import screenevents.ExternalUrlKind;

import session.MeasurementSession;

import urls.UrlParser;

public final class ExternalUrlPresenter extends ActivityBaseController {
    @Override
    public final void onEvent(ActionEvent actionEvent) {
        ActionPayload event = (ExternalUrlEvent) actionEvent;
        // Dispatch is by ordinal of ExternalUrlKind, so reordering that enum changes behaviour.
        // Ordinals above 1 are ignored.
        switch (((ExternalUrlKind) event.kind).ordinal()) {
            case 0:
                finish2();
                return;
            case 1:
                Map map;
                String str = (String) event.payload;
                UrlCommand postUrlCommand = UrlCommand.POST_URL;
                try {
                    map = UrlParser.parse(str);
                    String str2 = (String) map.get("externalBrowser");
                    // Example: a parsed value of TRUE lowercases to true and opens externally,
                    // while yes or an absent key posts the URL.
                    if (!CollectionUtils.isNotBlank(str2) || !Objects.equals(str2.toLowerCase(), "true")) {
                        // The URL is posted as-is, wrapped in NamedBytes with a null second
                        // argument.
                        emitIntentWithData(postUrlCommand, new NamedBytes(str, null));
                        return;
                    } else {
                        emitIntentWithData(UrlCommand.OPEN_URL_EXTERNAL, str);
                        return;
                    }
                } catch (Exception e) {
                    log.warn("Error on handle url from platform.", e);
                    emitIntentWithData(postUrlCommand, new NamedBytes(str, null));
                    return;
                }
            default:
        }
    }

    @Override
    public final MeasurementSession createController() {
        MeasurementSession screen = new FlowScreen(createActor(), 16);
        ((ViewState) screen.view).dialog.setTitle(false);
        return screen;
    }

    @Override
    public final void setupViews() {
        // getClass() throws if appComponent is null. Otherwise nothing is set up.
        host.appComponent.getClass();
    }

    public ExternalUrlPresenter(ComponentHolder componentHolder) {
        super(componentHolder);
    }
}
