/*
 * Shows saved credit cards. A title, a list and an empty placeholder are main-thread lazies from
 * CreditCardsViewFactory. onCreate inflates the cards layout with a toolbar and then registers
 * cards_empty_placeholder through ActivityUtils.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import cards.CreditCardsContract
import com.itsmyride.passenger.R
import app.util.AppUtils
import app.ui5.CreditCardsViewFactory as CreditCardsInitializers
import app.ui5.LazyBindingsBase

class CreditCardsActivity : LazyBindingsBase(), CreditCardsContract {

    val cardsTitle = lazy(LazyThreadSafetyMode.NONE, CreditCardsInitializers(this, 0))
    val cardsList = lazy(LazyThreadSafetyMode.NONE, CreditCardsInitializers(this, 1))
    val emptyPlaceholder = lazy(LazyThreadSafetyMode.NONE, CreditCardsInitializers(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setContentViewWithToolbar(this, R.layout.cards)
        // Runs after the layout is set, so cards_empty_placeholder is already among the activity's
        // views.
        util.ActivityUtils.setEmptyPlaceholder(this, R.id.cards_empty_placeholder)
    }
}
