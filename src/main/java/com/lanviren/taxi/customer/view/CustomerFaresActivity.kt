/*
 * Fares screen that sets a toolbar layout in onCreate unless the activity is finishing, and holds
 * eleven private ViewLazies delegates over FaresViewFactory indices 0 to 10. It also builds the
 * fares list's rows: a header holder for the HEADER type and an info holder for every other type.
 * Both holders are inflated through the BindingInflater passed in.
 */
package com.lanviren.taxi.customer.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import binding.BindingInflater
import app.customer.ui.FaresHeaderViewHolder
import app.customer.ui.FaresInfoViewHolder
import app.fare2.FareItemType
import app.customer.ui.FaresViewFactory
import com.itsmyride.passenger.R
import app.fare2.FareItemHolder
import lazies.ViewLazies
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class CustomerFaresActivity : LazyBindingsBase(), FareItemHolder {
    /**
     * Each lambda makes a new factory with its own index; the field name has no bearing on which
     * index is used.
     */
    private val callback: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 0) }
    private val categoryDrawable: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 1) }
    private val categoryPanel: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 2) }
    private val serviceDetails: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 3) }
    private val paymentMethodsView: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 4) }
    private val billingAddressForm: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 5) }
    private val profileSettingsPanel: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 6) }
    private val paymentMethods: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 7) }
    private val afterPayment: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 8) }
    private val configForm: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 9) }
    private val estimationForm: FaresViewFactory by ViewLazies.lazyValue { FaresViewFactory(this, 10) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        AppUtils.setContentViewWithToolbar(this, R.layout.fares)
    }

    /**
     * The fares list's row for a fare item type: the header row, or an info row whose view type
     * counts from the expandable info (0: with the chevron, 1: with progress and info text).
     */
    fun createFareViewHolder(type: Enum<*>, inflate: Any?): RecyclerView.ViewHolder {
        // The cast throws if inflate is null or is not a BindingInflater.
        val inflater = inflate as BindingInflater
        // Any type other than HEADER, from any enum class, gets an info row indexed by its ordinal
        // minus one: ordinal 1 gives 0 and ordinal 2 gives 1.
        return if (type == FareItemType.HEADER) FaresHeaderViewHolder(inflater.inflate(R.layout.fares_header_item))
        else FaresInfoViewHolder(inflater.inflate(R.layout.fares_info_item), type.ordinal - 1)
    }
}
