package app.historyscreen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import action.ActionPayload;
import app.base.BaseFragment;
import app.core.OrderRecord;
import app.history.HistoryBinding;
import app.messaging.ItemType;
import app.payment.charge.ChargeRecord;
import app.phone.MapFlagHolder;
import app.phone.TransactionsCommand;
import app.ui5.TransactionHeaderHolder;
import app.ui5.TransactionHolder;
import app.ui6.BaseBindablePresenter;
import app.ui6.SimpleTextPresenter;
import app.ui6.SummaryPresenter;
import com.lanviren.taxi.android.presentation.view.TransactionsActivity;

/**
 * The screen model of the payment history (kind 2: a wallet's transactions): its binding (title and
 * list on the transactions screen's views) is made with it; SHOW_TRANSACTIONS lists the transactions
 * under their months, each with its date and amount; it asks for them (RELOAD) when it starts, and a
 * tapped one goes out as ITEM_CLICKED with its ChargeRecord.
 */
public final class HistoryView extends BaseFragment {
    public final int kind;

    public HistoryView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        ensureModel();
    }

    @Override
    public BaseBindablePresenter createModel() {
        HistoryBinding binding = new HistoryBinding(this);
        SimpleTextPresenter title = new SimpleTextPresenter(binding, view -> ((TransactionsActivity) view).getLazyDependency0());
        binding.titleView = content -> title.setText((String) content);
        binding.navigationButton = new HistoryBinding.NavigationButton() {
            public void setContent(Object icon) {
            }

            public void setDescription(CharSequence description) {
            }
        };
        binding.filterButton = handler -> { };
        binding.exportButton = new app.widgets.ActionButton(binding, new session.ToolbarViews(1));
        binding.emptyView = content -> { };
        binding.transactions = new SummaryPresenter(binding, view -> ((TransactionsActivity) view).getLazyDependency2());
        binding.transactions.setHeaderBinder((month, holder) -> ((TransactionHeaderHolder) holder).title.setText((String) ((Row) month).value));
        binding.transactions.setItemBinder((row, holder) -> {
            ChargeRecord record = (ChargeRecord) ((Row) row).value;
            ((TransactionHolder) holder).date.setText(context.dateFormatter().dateTime.format(new Date(record.timestamp)));
            ((TransactionHolder) holder).amount.setText(context.moneyFormatter().formatMoney(record.amount));
        });
        return binding;
    }

    /** The screen asks for its transactions when it starts; a tapped transaction opens its details. */
    @Override
    public reactive.ActivityObservable buildEvents() {
        app.callbacks.Binder binder = new app.callbacks.Binder(this, (action, value) -> new app.ledgerevents.TransactionsEvent((Enum) action, value));
        binder.merge(reactive.ActivityObservable.just(new app.ledgerevents.TransactionsEvent(app.ledgerevents.TransactionsAction.RELOAD, null)));
        binder.bindMapped(((HistoryBinding) model).transactions.clicks, app.ledgerevents.TransactionsAction.ITEM_CLICKED, row -> ((Row) row).value);
        return binder.build();
    }

    @Override
    public void handleAction(ActionPayload event) {
        if (event.type != TransactionsCommand.SHOW_TRANSACTIONS) {
            return;
        }
        SimpleDateFormat months = new SimpleDateFormat("LLLL yyyy");
        LinkedHashMap<String, List<Row>> byMonth = new LinkedHashMap<>();
        for (Object each : ((MapFlagHolder) event.payload).values.values()) {
            ChargeRecord record = (ChargeRecord) each;
            byMonth.computeIfAbsent(months.format(new Date(record.timestamp)), month -> new ArrayList<>()).add(new Row(ItemType.ITEM, record));
        }
        List<app.util3.Section> sections = new ArrayList<>();
        byMonth.forEach((month, rows) -> sections.add(new app.util3.Section(new Row(ItemType.HEADER, month), rows)));
        ((HistoryBinding) model).transactions.setItems(sections);
    }

    /** A row of the list: a month's header (its name) or a transaction (its ChargeRecord). */
    static final class Row implements util.compare.Item {
        final ItemType type;
        final Object value;

        Row(ItemType type, Object value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public Object getViewType() {
            return type;
        }
    }
}
