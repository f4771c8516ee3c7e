/*
 * Runs one of several small actions chosen by the kind passed at construction, with a target and
 * an argument fixed then and a value passed to accept. Each branch casts target, argument and the
 * accepted value to the types it needs, so a caller must pair each kind with matching objects or
 * the cast fails at call time. Kind 0 is the branch LibraryThrottler.scheduleLibrary uses: it
 * wraps each library toggle so the toggle only sees values while the throttler is attached.
 */
package app.throttle;

import app.ui.model.TariffCommand;

import java.util.List;

import app.payment2.PaymentState;
import app.presenters.WalletPresenter;
import java.util.Optional;
import java.util.function.Consumer;

import api.Reason;

import app.dispatch5.ConsumerAction;
import app.dispatch5.HashCodeIndex;
import app.dispatch5.ErrorLogManager;

import app.util.AppUtils;


import app.document.DocumentAction;
import app.document.DocumentEvent;
import app.document.DocumentText;

import app.common.DataType;

import app.diagnostics.AppLog;
import app.dialog.ActionDialog;
import app.editor.DocumentItem;
import app.editor.DocumentPresenter;
import app.analytics.EventParams;
import app.http.HttpMethod;
import app.http.HttpRequest;
import app.settings2.AppProperties;
import app.transition.DialogAction;

public final class ConfigDispatcher implements Consumer {
    /**
     * Selects the branch in accept; any value other than 0 to 7 falls through to the default
     * document branch.
     */
    public final int kind;

    public final Object target;

    public final Object argument;

    public ConfigDispatcher(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(final Object param) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object argument = this.argument;
        switch (kind) {
            case 0:
            {
                final LibraryThrottler owner = (LibraryThrottler) target;
                final Consumer libraryToggle = (Consumer) argument;
                final Boolean enabled = (Boolean) param;

                // Reading attached at call time, not at construction, means any call that arrives
                // after LibraryThrottler.onClose cleared the flag does nothing, including delayed
                // enables.
                if (owner.attached) {
                    libraryToggle.accept(enabled);
                }
                break;
            }
            case 1:
            {
                final HashCodeIndex owner = (HashCodeIndex) target;
                final String requestName = (String) argument;
                final Integer count = (Integer) param;
                // The count is the number after "Q" in the second "_"-separated part of the name.
                Optional optional;
                try {
                    // For a name such as "x_aQ12", split("_")[1] is "aQ12" and split("Q")[1] is
                    // "12", giving 12; a name without "_" or "Q" after it throws
                    // ArrayIndexOutOfBoundsException, and a non-numeric tail throws
                    // NumberFormatException.
                    optional = Optional.ofNullable(Integer.valueOf(requestName.split("_")[1].split("Q")[1]));
                } catch (final NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    AppLog.logger.warn(e, "LogManagementUtils getCountAsIntOptional({}): {}", requestName,
                            e.getClass().getSimpleName());
                    optional = Optional.empty();
                }
                // ConsumerAction gets the owner, the accepted count and the name, and is handed
                // the parsed number only when parsing succeeded; on failure the warning above is
                // all that happens.
                optional.ifPresent(new ConsumerAction(owner, count, requestName, 0));
                break;
            }
            case 2:
            {
                final ErrorLogManager owner = (ErrorLogManager) target;
                final String payload = (String) argument;
                final HttpRequest httpRequest = (HttpRequest) param;
                // Fills in the passed request in place: POST, the payload encoded with the
                // platform default charset, and a path of "/api/log/" joined with the owner's
                // sessionId.
                httpRequest.method = HttpMethod.POST;
                httpRequest.body = payload.getBytes();
                httpRequest.path = DataType.join("/api/log/",
                        owner.sessionId);

                break;
            }
            case 3:
            {
                ((ActionDialog) target).handleAction((DialogAction) argument);
                break;
            }
            case 4:
            {
                ((ActionDialog) target).handleAction((DialogAction) argument);
                break;
            }
            case 5:
            {
                final Reason owner = (Reason) target;
                final String comment = (String) argument;
                final EventParams eventParams = (EventParams) param;

                // Adds the target reason under "reason" and the stored comment under "comment" to
                // the params passed in.
                eventParams.putReason(owner, "reason");
                eventParams
                        .putString("comment", comment);
                break;
            }
            case 6:
            {
                final WalletPresenter walletPresenter = (WalletPresenter) target;
                final PaymentState methodsAndState = (PaymentState) argument;
                final List methods = (List) param;

                // The payment state is stored on the presenter before the currency request is
                // emitted with the received list of methods.
                walletPresenter.pendingPayment = methodsAndState;
                walletPresenter.emitIntentWithData(TariffCommand.REQUEST_CURRENCY, methods);
                break;
            }
            case 7:
            {
                // Only the argument and the accepted list are used: the "operator" property is set
                // to the carrier name AppUtils derives from that list.
                final AppProperties crashManager = (AppProperties) argument;
                final List steps = (List) param;

                crashManager.setProperty("operator",
                        AppUtils.getCarrierName(steps));
                break;
            }
            default:
            {
                final DocumentPresenter presenter = (DocumentPresenter) target;
                final DocumentItem item = (DocumentItem) argument;
                final String document = (String) param;

                // Pairs the received text with the item's documentId and pushes a
                // SET_DOCUMENT_TEXT event onto the presenter's event stream.
                final DocumentText jsonDoc = new DocumentText(item.documentId, document);
                presenter.events.onNext(new DocumentEvent(DocumentAction.SET_DOCUMENT_TEXT, jsonDoc));
                break;
            }
        }
    }
}
