// Parts of ActionCallback that no code reaches; kept verbatim, out of the build (README, left-out copies).
// - apply_2 kind 17: only TaskSupplier (app.dispatch11) kind 4 builds it, and no file builds a TaskSupplier of kind 4
//   (nor a TaggedHolder holding an ApiModule); it reads a TaggedHolder "registry" member that TaggedHolder lacks.
// - bind (ItemBinder): no ActionCallback is built with a SelectionScreenModel target; it reads ReferralViewHolder
//   members (titleView, actionButton, promoView, ...) that this version's ReferralViewHolder lacks. ActionCallback
//   no longer declares ItemBinder.
package app.callbacks;

import vp.f_2;
import app.action.HandlerErrorConsumer;
import app.errors.ErrorConsumer;
import android.os.Trace;
import app.event.PaymentMethodAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import app.api.DirectionsRequest;
import app.api.DriverEvent;
import app.api.Handler2;
import app.api.PaymentDetails;
import app.payment2.PaymentOption;
import app.api.Provider;
import app.api.RegionInfoResponse;
import app.api.TopUpResult;
import app.api.TrafficModel;
import app.ui.binding.ActionButton;
import app.ui.binding.ImageWidget;
import app.ui.binding.TextViewBinder;
import app.presenters.MappingFunction;
import app.feedback.CollapseListener;
import app.message.Address2;
import app.message.Location2;
import app.message.Money;
import app.message.Place;
import app.customer.ui.DualCardViewHolder;
import app.customer.ui.ReferralViewHolder;
import app.alerts.NotificationController;
import app.checkout.list.SelectionScreenModel;
import app.clicks.ReferralClickListener;
import app.connectivity.NetworkMonitor;
import app.console.Console;
import app.directionsapi.DirectionsApi;
import app.directionsapi.DirectionsApi;
import dispatch.DispatchingSupplier;
import app.dispatch5.TaggedHolder;
import app.dispatch9.Dispatcher;
import app.fare2.FareInfoBuilder;
import app.fare2.RideUtils;
import app.sync.ItemFilterPredicate;
import app.format.Formatter;
import util.compare.DiffItemContract;
import binding.ItemBinder;
import app.jobs.JobRunner;
import app.listings.ListingLoader;
import logging.Logger2;
import app.loglevel.LogLevel;
import app.notifications.SessionInitializer;
import app.context.OrderContext;
import app.payment2.MerchantGateways;
import app.payment2.PaymentRecord;
import app.payment2.PaymentState;
import app.rating.Scheduler;
import app.ratingapi.RatingClient;
import referral.ReferralItem;
import referral.ReferralItemView;
import app.lookup.MapLookup;
import app.requests.RequestCallable;
import app.state.Session;
import app.route.RouteInfo;
import app.routes.RouteMapper;
import app.routing.RouteClient;
import app.secure.SelectionUpdater;
import app.session.SessionHolder;
import app.settings2.AppProperties;
import app.setup.SetupContext;
import app.sidemenu.SideMenuTextViewHolder;
import app.sorting.SortedItem;
import app.sorting.SortedItemList;
import app.sync2.ConnectionHandler;
import app.sync2.ConnectionLoop;
import app.sync2.Job;
import app.sync2.LoopJobLogMessage;
import tariff.TariffSection;
import app.throttle.ConfigDispatcher;
import app.topup.TopUpTracker;
import app.topupflow.TopUpFlow;
import app.api.TopUpStatus;
import app.util.AppUtils;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.MapEntry;
import eviction.ConnectionTask;
import eviction.Registry;

/**
 * Every method casts target and context to the types its branch needs, so an instance built with
 * the wrong pair fails with ClassCastException when the method first reads them.
 */
final class ActionCallbackUnreachedCopies implements ItemBinder {
    Object target, context;

    /**
     * Only kind 17 has a branch here, and every other kind falls through to return null.
     */
    Object apply_2(int kind, Object obj) {
        switch (kind) {
            case 17: {
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                Address2 address = (Address2) this.context;
                String str = (String) obj;
                // The holder's registry, the address from context and the incoming string build a
                // ConnectionTask whose last argument is 0.
                Registry registry = (Registry) taggedHolder.registry;
                ConnectionTask connectionTask = new ConnectionTask(registry, address, str, 0);
                // The task is wrapped in an ActionCompletable of kind 2 and handed to d_2.n, and
                // the same string str is then passed to n on that result, which becomes the return
                // value.
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(connectionTask, 2)).n(str);
            }
        }
        return null;
    }

    /**
     * Active items show the title, details, price and an invite icon and label. Inactive items
     * show the promo with share text and a share icon. The subtitle is always hidden and cleared.
     */
    @Override
    public void bind(Object obj, DiffItemContract diffItemContract) {
        // These four casts are the contract of bind: target a SelectionScreenModel, context a
        // RouteInfo, obj a ReferralItem, and diffItemContract a ReferralItemView that is also a
        // ReferralViewHolder. A mismatch throws before any view changes.
        SelectionScreenModel selectionScreenModel = (SelectionScreenModel) this.target;
        RouteInfo routeInfo = (RouteInfo) this.context;
        ReferralItem referralItem = (ReferralItem) obj;
        ReferralItemView referralView = (ReferralItemView) diffItemContract;
        // The order context is read once here and is used only in the price range below.
        OrderContext orderContext = selectionScreenModel.context;
        boolean active = referralItem.active;
        // count is a boxed Integer, so null means the item has no count. Both counter lines below
        // check it.
        Integer count = referralItem.count;
        ReferralViewHolder referralViewHolder = (ReferralViewHolder) referralView;
        TextViewBinder titleView = referralViewHolder.titleView;
        titleView.setVisible(active);
        ActionButton actionButton = referralViewHolder.actionButton;
        DualCardViewHolder promoView = referralViewHolder.promoView;
        TextViewBinder priceView = referralViewHolder.priceView;
        SideMenuTextViewHolder detailsView = referralViewHolder.detailsView;
        TextViewBinder subtitleView = referralViewHolder.subtitleView;
        String title = referralItem.title;
        // The title text is set even when the view is hidden, so rebinding a holder to an inactive
        // item still replaces the old title.
        titleView.setText(title);
        TextViewBinder counterView = referralViewHolder.counterView;
        // The counter shows only for an active item with a non-null count.
        counterView.setVisible(active && count != null);
        // The text is set whenever count is non-null, even when the counter is hidden. For
        // example, count 3 gives routeInfo.formatCount("3"), and a null count sets null text.
        counterView.setText(count != null ? routeInfo.formatCount(String.valueOf(count)) : null);
        subtitleView.setVisible(false);
        subtitleView.setText(null);
        detailsView.setVisible(active);
        detailsView.setText(referralItem.details);
        priceView.setVisible(active);
        // The range is built from the item's start and end together with the order context's start
        // and end, and routeInfo is passed in for formatting.
        priceView.setText(Formatter.formatRange(referralItem.start, referralItem.end, orderContext.getStart(), orderContext.getEnd(), routeInfo));
        // Promo visibility is the reverse of the active views, but its share text is set on every
        // bind.
        promoView.setVisible(!active);
        promoView.setText(routeInfo.shareText());
        ImageWidget iconView = referralViewHolder.iconView;
        // The icon key follows the active flag, "IC_INVITE_USER" when active and "IC_SHARE"
        // otherwise, and is loaded through the screen model's image loader into iconView.
        RideUtils.bindIcon(selectionScreenModel.imageLoader, active ? "IC_INVITE_USER" : "IC_SHARE", iconView);
        String label = active ? routeInfo.inviteLabel() : routeInfo.shareLabel();
        actionButton.setText(label);
        // Each bind attaches a new listener carrying the active flag, the item and routeInfo. A
        // recycled holder therefore reacts to its latest item and not to one bound earlier.
        actionButton.setOnClick(new ReferralClickListener(selectionScreenModel, active, referralItem, routeInfo));
    }
}
