package com.lanviren.taxi.customer.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import binding.BindingInflater
import app.customer.ui.WalletItemViewHolder
import app.ui5.LazyBindingsBase
import com.itsmyride.passenger.R
import app.customer.ui.ItemSnapScrollListener
import app.customer.ui.WalletViewFactory
import app.util.AppUtils
import helpers.ActivityUtils
import wallet.WalletScreen

class CustomerWalletActivity : LazyBindingsBase(), WalletScreen {

    @JvmField val headerText =
        ActivityUtils.lazyValue(WalletViewFactory(this, 0))
    @JvmField val primaryList =
        ActivityUtils.lazyValue(WalletViewFactory(this, 1))
    @JvmField val secondaryList =
        ActivityUtils.lazyValue(WalletViewFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.wallet)

        // The snap listener is attached to the wallet list. It has to follow the layout call,
        // because findViewById returns null before it.
        findViewById<RecyclerView>(R.id.wallet_wallet_list)!!
            .addOnScrollListener(ItemSnapScrollListener())
    }

    // The wallet list's row for both wallet item types: a wallet card; the row to add a new wallet
    // is the same card, which the binder leaves empty but for its top-up button.
    fun createWalletViewHolder(type: Enum<*>, inflate: Any?): RecyclerView.ViewHolder =
        WalletItemViewHolder((inflate as BindingInflater).inflate(R.layout.wallet_item))

}
