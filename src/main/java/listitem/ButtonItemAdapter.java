package listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A list adapter whose rows are inflated from one layout and wrapped by a holder factory; the
 * items it shows are set as a whole and kept as each row view's tag.
 */
public class ButtonItemAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public final int layoutRes;
    public final Function1<? super View, ? extends H> holderFactory;
    private final List<Object> items = new ArrayList<>();

    public ButtonItemAdapter(int layoutRes, Function1<? super View, ? extends H> holderFactory) {
        this.layoutRes = layoutRes;
        this.holderFactory = holderFactory;
    }

    public void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return holderFactory.invoke(view);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.itemView.setTag(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
