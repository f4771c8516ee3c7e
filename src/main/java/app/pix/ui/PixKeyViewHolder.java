package app.pix.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.options.PixKeyHolder;
import app.ui.binding.TextViewBinder;
import util.compare.DiffItemContract;

/**
 * Holder of one Pix key type chip (CPF or CNPJ) in a horizontal list: its label and the list it
 * sits in, which a selected chip is scrolled to.
 */
public final class PixKeyViewHolder extends recycler.BaseViewHolder implements PixKeyHolder, DiffItemContract {
    public final TextViewBinder keyTypeView;
    public final RecyclerView recyclerView;

    public PixKeyViewHolder(TextView itemView, RecyclerView recyclerView) {
        super(itemView);
        this.keyTypeView = new TextViewBinder(itemView);
        this.recyclerView = recyclerView;
    }

    /** The position of this chip in the list. */
    public int selectedPosition() {
        return getBindingAdapterPosition();
    }
}
