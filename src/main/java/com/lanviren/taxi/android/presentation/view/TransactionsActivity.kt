/*
 * TransactionsActivity lists transactions under a toolbar. onCreate sets the transactions layout
 * and then hands the empty-list placeholder's id to AppUtils.runOnViewById.
 * createTransactionViewHolder builds a row holder for each item type. Five lazily built values
 * come from TransactionsViewFactory indices 0 to 4.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.messaging.MessagesScreen
import app.ui5.LazyBindingsBase
import app.ui5.TransactionsViewFactory
import app.util.AppUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messaging.ItemType
import app.sidemenu.SideMenuTextColorStyler
import app.ui.binding.ImageWidget
import app.ui.holders.LabelWidget
import app.ui5.TransactionHeaderHolder
import app.ui5.TransactionHolder
import binding.BindingInflater

class TransactionsActivity : LazyBindingsBase(), MessagesScreen {

    val lazyDependency0 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionsViewFactory(
            this,
            0
        )
    )

    val lazyDependency1 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionsViewFactory(
            this,
            1
        )
    )

    val lazyDependency2 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionsViewFactory(
            this,
            2
        )
    )

    val lazyDependency3 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionsViewFactory(
            this,
            3
        )
    )

    val lazyDependency4 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionsViewFactory(
            this,
            4
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.transactions)
        // This comes after setContentViewWithToolbar, so the transactions layout is already in
        // place when AppUtils receives the placeholder id.
        AppUtils.runOnViewById(this, R.id.transactions_empty_placeholder)
    }

    /** Makes the holder of a list row: a section header, or a transaction with its icon, date and amount. */
    fun createTransactionViewHolder(type: Enum<*>, inflate: Any?): RecyclerView.ViewHolder {
        // The cast throws a ClassCastException if the caller passes any other type, and a
        // NullPointerException if it passes null.
        val inflater = inflate as BindingInflater
        // Only ItemType.HEADER gets the header layout. Every other type, including any ItemType
        // added later, falls through to a transaction row.
        if (type == ItemType.HEADER) {
            return TransactionHeaderHolder(inflater.inflate(R.layout.transactions_header_item))
        }
        val view = inflater.inflate(R.layout.transactions_list_item)
        // The icon, date and amount widgets wrap views looked up in the transactions_list_item
        // just inflated, so those three ids must exist in that layout.
        return TransactionHolder(
            view,
            ImageWidget(view, R.id.transaction_icon),
            LabelWidget(view.findViewById<TextView>(R.id.transaction_date)),
            SideMenuTextColorStyler(view, R.id.transaction_amount, 0)
        )
    }
}
