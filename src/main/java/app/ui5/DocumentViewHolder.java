package app.ui5;

import android.view.View;

import recycler.BaseViewHolder;

// Base of the rows of a document form; each kind of row adds its own field.
public class DocumentViewHolder extends BaseViewHolder {
    public DocumentViewHolder(View itemView) {
        super(itemView);
    }
}
