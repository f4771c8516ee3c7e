package fares;

import app.async.SwipeListView;
import app.base.LifecycleHost;
import app.customer.ui.FaresViewFactory;
import app.dns2.EchConfigAdapter;
import app.list.BaseListAdapter;
import app.list.GroupedListAdapter;
import app.ui4.MultiStepHandler;
import app.ui6.GroupPresenter;
import app.toolbar.ToolbarView;
import app.ui.binding.TextViewBinder;
import app.ui6.ListenerRegistry;
import app.ui6.SimpleTextPresenter;
import app.view.ValueView;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerFaresActivity;
import lists.SelectableList;
import session.BaseSessionHost;
import widgets.ServiceTypeView;
import util.compare.DiffItemContract;
import util.compare.Dispatcher;
import util.compare.Item;

import java.util.List;
import java.util.function.Function;

/**
 * The views of the tariff screen (CustomerFaresActivity, whose views FaresViewFactory finds): toolbar, the service
 * type, the header, payment and cost labels, the list of tariff notes and the fares list (each tariff's fare rows); the
 * tariff's name and company, and the cost shown for it (the estimate, when the screen has one).
 */
public final class TariffBinding extends BaseSessionHost {
    /** A list whose rows report taps to the listener. */
    public interface InfoList {
        void setListener(Object listener);
    }

    public final ToolbarView toolbar;
    public final ServiceTypeView serviceType = new ServiceTypeView();
    public final ValueView headerLabel;
    public final ValueView paymentLabel;
    public final ValueView costLabel;
    public final InfoList infoList;
    public final FareList tariffList;
    /** The tariff's name (FaresViewFactory 3), its company (4) and the cost shown (the price value). */
    public final SimpleTextPresenter serviceName;
    public final SimpleTextPresenter companyName;
    public final SimpleTextPresenter cost;
    public Object infoListener;
    public Object itemListener;
    public Object itemBinder;

    public TariffBinding(ListenerRegistry host) {
        super(host);
        serviceName = new SimpleTextPresenter(this, view -> new FaresViewFactory((CustomerFaresActivity) view, 3).invoke());
        companyName = new SimpleTextPresenter(this, view -> new FaresViewFactory((CustomerFaresActivity) view, 4).invoke());
        cost = new SimpleTextPresenter(this, view -> new TextViewBinder((CustomerFaresActivity) view, R.id.fares_price_value));
        SimpleTextPresenter header = new SimpleTextPresenter(this, view -> new TextViewBinder((CustomerFaresActivity) view, R.id.fares_header_view_description));
        SimpleTextPresenter payment = new SimpleTextPresenter(this, view -> new FaresViewFactory((CustomerFaresActivity) view, 10).invoke());
        SimpleTextPresenter costText = new SimpleTextPresenter(this, view -> new FaresViewFactory((CustomerFaresActivity) view, 5).invoke());
        headerLabel = value -> header.setText(value == null ? null : value.toString());
        paymentLabel = value -> payment.setText(value == null ? null : value.toString());
        costLabel = value -> costText.setText(value == null ? null : value.toString());
        // The screen's toolbar is the activity's own (its back arrow and colour).
        toolbar = new ToolbarView() {
            @Override
            public void setContent(Object icon) {
            }

            @Override
            public void setContentColor(int color) {
            }
        };
        infoList = listener -> infoListener = listener;
        tariffList = new FareList(this, view -> new FaresViewFactory((CustomerFaresActivity) view, 2).invoke());
    }

    /**
     * The fares list (FaresViewFactory 2): a section for each tariff, its header the tariff's company
     * (MultiStepHandler's fares header binder), then its fare rows, which the binder set here fills.
     */
    public final class FareList extends GroupPresenter implements SelectableList {
        public FareList(LifecycleHost host, Function viewGetter) {
            super(host, viewGetter);
            MultiStepHandler header = new MultiStepHandler(21);
            setHeaderHandler((item, holder) -> header.bind((Item) item, (DiffItemContract) holder));
        }

        @Override
        public void setItemListener(Object listener) {
            itemListener = listener;
        }

        @Override
        public void setItemBinder(Object binder) {
            itemBinder = binder;
            setHandler((Dispatcher) binder);
        }

        /** Shows the sections (app.holder5.EntryGroup: a header item and its rows). */
        public void setSections(List sections) {
            setGroups(sections);
            if (view instanceof SwipeListView) {
                ((SwipeListView) view).getAdapter().notifyDataSetChanged();
            }
        }

        // Bound to the grouped list view, the view's adapter reads its sections from this list.
        @Override
        public void onBind2(Object bound) {
            super.onBind2(bound);
            BaseListAdapter adapter = ((SwipeListView) bound).getAdapter();
            ((GroupedListAdapter) adapter).groups = new EchConfigAdapter(this, 0);
            adapter.notifyDataSetChanged();
        }
    }
}
