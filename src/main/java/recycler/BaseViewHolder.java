package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The common base of the app's list view holders. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The holder's position in the adapter, or RecyclerView.NO_POSITION while it has none. */
    public int adapterPosition() {
        return getBindingAdapterPosition();
    }

    public void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }
}
