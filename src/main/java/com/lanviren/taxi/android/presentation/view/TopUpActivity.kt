/*
 * TopUpActivity shows the top_up_by_card layout under the toolbar that
 * AppUtils.setContentViewWithToolbar sets up. It also holds six lazily built values, each made by
 * TopUpViewFactory from this activity and its own index, 0 to 5.
 */
package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import com.itsmyride.passenger.R
import mapping.ScreenHost
import app.ui5.LazyBindingsBase
import app.ui5.TopUpViewFactory
import app.util.AppUtils

class TopUpActivity : LazyBindingsBase(), ScreenHost {

    /**
     * The factory object is created while the activity is being constructed, but it runs only on
     * the first read of the property. NONE mode adds no locking, so each read must come from one
     * thread.
     */
    val lazyDependency0 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpViewFactory(
            this,
            0
        )
    )

    val lazyDependency1 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpViewFactory(
            this,
            1
        )
    )

    val lazyDependency2 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpViewFactory(
            this,
            2
        )
    )

    val lazyDependency3 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpViewFactory(
            this,
            3
        )
    )

    val lazyDependency4 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpViewFactory(
            this,
            4
        )
    )

    val lazyDependency5 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpViewFactory(
            this,
            5
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setContentViewWithToolbar(this, R.layout.top_up_by_card)
    }

}
