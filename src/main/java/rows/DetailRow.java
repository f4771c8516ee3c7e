package rows;

import app.ui.binding.TextViewBinder;

/** A details row (the transaction details screen's TransactionDetailsItemHolder): a title and its value. */
public interface DetailRow {
    TextViewBinder getTitle();

    TextViewBinder getValue();
}
