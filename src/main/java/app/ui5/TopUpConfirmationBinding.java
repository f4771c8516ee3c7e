package app.ui5;

import action.ActionPayload;
import app.actions.WalletTopUpAction;
import app.actions.WalletTopUpActionType;
import app.phone.PhoneRange;
import app.phone.WalletPaymentCommand;
import app.streams.Stream2;
import app.ui.binding.ActionButton;
import app.ui.binding.TextViewBinder;
import app.ui6.ViewLifecycle;
import app.walletview.WalletTopUpView;
import com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity;

/**
 * The card top-up's confirmation (TopUpConfirmationActivity, WalletTopUpPresenter's session, FlowScreen kind 20):
 * its views as TopUpConfirmationViewFactory gives them. The amount (the presenter's payment info, formatted by
 * the screen) and whether confirm is enabled are kept until a screen binds; confirm submits with the card.
 * The toolbar, swipe button and button style the presenter sets have no view in this layout.
 */
public final class TopUpConfirmationBinding extends WalletTopUpView implements ViewLifecycle {
    public final Stream2 actions;
    public final java.util.function.Function<Object, String> money;
    public TopUpConfirmationActivity screen;
    public String amount;
    public boolean canConfirm = true;

    public TopUpConfirmationBinding(Stream2 actions, java.util.function.Function<Object, String> money) {
        this.actions = actions;
        this.money = money;
        toolbarButton = new IconButton() {
            public void set(Object icon) {
            }

            public void setDescription(CharSequence description) {
            }
        };
        amountLabel = value -> {
            amount = (String) value;
            show();
        };
        swipeButton = value -> {
        };
        actionButton = style -> {
        };
    }

    @Override
    public void onBind(Object view) {
        if (!(view instanceof TopUpConfirmationActivity) || view == screen) {
            return;
        }
        screen = (TopUpConfirmationActivity) view;
        ((ActionButton) screen.getLazyDependency2()).setOnClick(() -> actions.onNext(new WalletTopUpAction(WalletTopUpActionType.SUBMIT_WITH_CARD, null)));
        show();
    }

    @Override
    public void onUnbind(Object view) {
    }

    public void show(ActionPayload event) {
        if (event.type == WalletPaymentCommand.SHOW_PAYMENT_INFO) {
            amount = money.apply(((PhoneRange) event.payload).minPhone);
        } else if (event.type == WalletPaymentCommand.ENABLE_CONFIRM) {
            canConfirm = (Boolean) event.payload;
        } else {
            return;
        }
        show();
    }

    private void show() {
        if (screen == null) {
            return;
        }
        ((TextViewBinder) screen.getLazyDependency1()).setText(amount);
        ((ActionButton) screen.getLazyDependency2()).setEnabled(canConfirm);
    }
}
