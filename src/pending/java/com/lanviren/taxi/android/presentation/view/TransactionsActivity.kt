package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import app.messaging.MessagesScreen
import app.ui5.LazyBindingsBase
import app.ui5.TransactionsViewFactory
import app.util.AppUtils

/**
 * Transaction list screen. Its five bindings use factory indices 0 to 4, and each is built only
 * when first read.
 */
class TransactionsActivity : LazyBindingsBase(), MessagesScreen {

    /**
     * Unsynchronized lazy: access these only from the main thread.
     */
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
        // The placeholder is found by id only after the layout above is set, so this call must
        // come after it.
        AppUtils.runOnViewById(this, R.id.transactions_empty_placeholder)
    }
}
