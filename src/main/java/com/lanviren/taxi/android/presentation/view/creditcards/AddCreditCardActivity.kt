/*
 * AddCreditCardActivity shows add_credit_card under a toolbar and holds twenty-two lazily built
 * values from CreditCardViewFactory. It also wires up a CardScanner while the activity object is
 * being constructed. The scanner gets a CardNumberConsumer and a logger, and a CardScanCallback
 * wraps it to receive activity results through a launcher registered with this activity's result
 * registry. Each setTransition call also hides the soft keyboard after the base class has handled
 * the transition.
 */
package com.lanviren.taxi.android.presentation.view.creditcards

import android.os.Bundle
import callbacks.ResultCallback
import cardscan.CardScanCallback
import cardscan.CardScanner
import com.itsmyride.passenger.R
import consumers.CardNumberConsumer
import app.ui.creditcards.CreditCardViewFactory
import logging.Logger2
import p30.k
import screens.CreditCardScreen
import app.transition.TransitionType
import app.ui5.LazyBindingsBase
import app.util.AppUtils

class AddCreditCardActivity : LazyBindingsBase(), CreditCardScreen {

    /**
     * These properties use lazy's default synchronized mode, unlike the other screens here. The
     * factory indices cover 0 to 21, each used once, but not in property order: lazyDependency1
     * uses 2 and lazyDependency19 uses 1, so a property's number does not give its index.
     */
    val lazyDependency0 by lazy(
            CreditCardViewFactory(
                    this,
                    0
            )
    )

    val lazyDependency1 by lazy(
            CreditCardViewFactory(
                    this,
                    2
            )
    )

    val lazyDependency2 by lazy(
            CreditCardViewFactory(
                    this,
                    5
            )
    )

    val lazyDependency3 by lazy(
            CreditCardViewFactory(
                    this,
                    6
            )
    )

    val lazyDependency4 by lazy(
            CreditCardViewFactory(
                    this,
                    7
            )
    )

    val lazyDependency5 by lazy(
            CreditCardViewFactory(
                    this,
                    8
            )
    )

    val lazyDependency6 by lazy(
            CreditCardViewFactory(
                    this,
                    9
            )
    )

    val lazyDependency7 by lazy(
            CreditCardViewFactory(
                    this,
                    11
            )
    )

    val lazyDependency8 by lazy(
            CreditCardViewFactory(
                    this,
                    12
            )
    )

    val lazyDependency9 by lazy(
            CreditCardViewFactory(
                    this,
                    13
            )
    )

    val lazyDependency10 by lazy(
            CreditCardViewFactory(
                    this,
                    10
            )
    )

    val lazyDependency11 by lazy(
            CreditCardViewFactory(
                    this,
                    14
            )
    )

    val lazyDependency12 by lazy(
            CreditCardViewFactory(
                    this,
                    15
            )
    )

    val lazyDependency13 by lazy(
            CreditCardViewFactory(
                    this,
                    16
            )
    )

    val lazyDependency14 by lazy(
            CreditCardViewFactory(
                    this,
                    17
            )
    )

    val lazyDependency15 by lazy(
            CreditCardViewFactory(
                    this,
                    18
            )
    )

    val lazyDependency16 by lazy(
            CreditCardViewFactory(
                    this,
                    19
            )
    )

    val lazyDependency17 by lazy(
            CreditCardViewFactory(
                    this,
                    20
            )
    )

    val lazyDependency18 by lazy(
            CreditCardViewFactory(
                    this,
                    21
            )
    )

    val lazyDependency19 by lazy(
            CreditCardViewFactory(
                    this,
                    1
            )
    )

    val lazyDependency20 by lazy(
            CreditCardViewFactory(
                    this,
                    3
            )
    )

    val lazyDependency21 by lazy(
            CreditCardViewFactory(
                    this,
                    4
            )
    )

    /**
     * Assigned once in init and kept for the activity's lifetime.
     */
    private val cardScanner: CardScanner

    init {
        // Card scanner whose scan sheet launcher is registered with this activity's result registry
        val cardNumberConsumer = CardNumberConsumer(this, 2)
        val scanner = CardScanner()
        scanner.cardNumberConsumer = cardNumberConsumer
        scanner.logger = Logger2.create(CardScanner::class.java)
        val scanCallback = CardScanCallback(scanner, 0)
        val sheet = k()
        // Registration runs during construction, which meets the AndroidX rule that
        // registerForActivityResult be called before the activity reaches STARTED. Calling it
        // later, for example from a click handler, throws an IllegalStateException.
        sheet.a = registerForActivityResult(k.b, activityResultRegistry, ResultCallback(scanCallback, 1))
        scanner.cardScanSheet = sheet
        cardScanner = scanner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.add_credit_card)
    }

    override fun setTransition(exitAnim: TransitionType) {
        // The base transition runs first and the keyboard is hidden afterwards, so every
        // transition set on this screen also closes the soft keyboard.
        super.setTransition(exitAnim)
        AppUtils.hideKeyboard(this)
    }
}
