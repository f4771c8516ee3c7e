/*
 * A Dispatcher that binds a list model onto its view holder, chosen by kind. Kind 0 binds a
 * StatusItem into a ChipListHolder, and any other kind binds a MessageItem into a
 * TransactionHolder. Icons in both cases come from the presenter screen's imageLoader.
 */
package app.messaging;

import android.view.View;

import app.core3.FlowScreen;
import app.images.Transformations;
import app.fare2.RideUtils;
import app.sidemenu.SideMenuTextColorStyler;
import app.tasks2.DispatchRunnable;
import app.ui5.ChipFlagHolder;
import app.ui5.ChipListHolder;
import app.ui.holders.LabelWidget;
import app.ui5.TransactionHolder;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;

public final class ViewBinder implements Dispatcher {
    public final int kind;
    public final FlowScreen presenter;

    public ViewBinder(FlowScreen presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void dispatch(Object obj, DiffItemContract diffItemContract) {
        app.data2.EmptyDataSource transformations = null;
        FlowScreen screen = this.presenter;
        switch (this.kind) {
            case 0:
                StatusItem statusItem = (StatusItem) obj;
                HeaderHolder headerHolder = (HeaderHolder) diffItemContract;
                String iconName = statusItem.iconName;
                ChipListHolder chipListHolder = (ChipListHolder) headerHolder;
                ChipFlagHolder chipFlagHolder = chipListHolder.chipFlag;
                // With no icon name the loaded icon stays null, and the flag is hidden below.
                if (iconName != null) {
                    transformations = screen.imageLoader.load(iconName);
                }
                chipFlagHolder.setIcon(transformations);
                chipFlagHolder.setVisible(iconName != null);
                chipListHolder.chipText.setText(statusItem.subtitle);
                boolean selected = statusItem.selected;
                View view = chipListHolder.rootView;
                view.setSelected(selected);
                // A selected chip posts a DispatchRunnable to its root view, so that work runs
                // later on the view's message queue instead of during binding.
                if (selected) {
                    view.post(new DispatchRunnable(chipListHolder, 24));
                    return;
                }
                return;
            default:
                MessageItem messageItem = (MessageItem) obj;
                TransactionHolder transactionHolder = (TransactionHolder) (ItemHolder) diffItemContract;
                RideUtils.bindIcon(screen.imageLoader, messageItem.iconName, transactionHolder.icon);
                LabelWidget dateLabel = transactionHolder.date;
                dateLabel.setText(messageItem.date);
                dateLabel.setEnabled(messageItem.enabled);
                SideMenuTextColorStyler sideMenuTextColorStyler = transactionHolder.amount;
                sideMenuTextColorStyler.setText(messageItem.amount);
                // TextStatus maps to TextStyle by ordinal. Both enums must keep the same
                // declaration order, and TextStyle needs at least as many constants; otherwise the
                // wrong style is applied or an ArrayIndexOutOfBoundsException is thrown.
                sideMenuTextColorStyler.setAppearance(app.style.TextStyle.values()[messageItem.status.ordinal()]);
                return;
        }
    }
}
