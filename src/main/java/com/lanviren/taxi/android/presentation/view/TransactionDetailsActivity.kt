/*
 * TransactionDetailsActivity shows the transaction_details layout under a toolbar. It holds four
 * lazily built values from TransactionDetailsViewFactory indices 0 to 3.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.core3.Subscriber
import app.ui5.LazyBindingsBase
import app.ui5.TransactionDetailsViewFactory
import app.util.AppUtils

class TransactionDetailsActivity : LazyBindingsBase(), Subscriber {

    /**
     * Each factory is created with the activity but runs only on first read. NONE mode means reads
     * must stay on one thread.
     */
    val lazyDependency0 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionDetailsViewFactory(
            this,
            0
        )
    )

    val lazyDependency1 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionDetailsViewFactory(
            this,
            1
        )
    )

    val lazyDependency2 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionDetailsViewFactory(
            this,
            2
        )
    )

    val lazyDependency3 by lazy(
        LazyThreadSafetyMode.NONE,
        TransactionDetailsViewFactory(
            this,
            3
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.transaction_details)
    }
}
