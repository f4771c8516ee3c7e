/*
 * TopUpStatusActivity lays out top_up_status edge to edge and paints its background view with a
 * gradient taken from theme colors. It also holds five lazily built values from
 * TopUpStatusViewFactory indices 0 to 4. All setup happens in onCreate, in this order: the
 * edge-to-edge flag, then the layout, then insets and the gradient on the background view.
 */
package com.lanviren.taxi.android.presentation.view

import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.View
import com.itsmyride.passenger.R
import d9.ConfigTable
import insets.ViewInsetsHelper as InsetsHelper
import app.theme.MetricsFactory
import app.routeoverlay.MapRouteListener
import shaders.GradientShaderFactory
import app.ui5.LazyBindingsBase
import app.ui5.TopUpStatusViewFactory

class TopUpStatusActivity : LazyBindingsBase(), MapRouteListener {

    val lazyDependency0 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpStatusViewFactory(
            this,
            0
        )
    )

    val lazyDependency1 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpStatusViewFactory(
            this,
            1
        )
    )

    val lazyDependency2 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpStatusViewFactory(
            this,
            2
        )
    )

    val lazyDependency3 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpStatusViewFactory(
            this,
            3
        )
    )

    val lazyDependency4 by lazy(
        LazyThreadSafetyMode.NONE,
        TopUpStatusViewFactory(
            this,
            4
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set before ConfigTable.setContentView, so it is already in place when the
        // layout goes in.
        edgeToEdge = true
        ConfigTable.setContentView(this, R.layout.top_up_status)
        // The !! throws a NullPointerException if top_up_status has no view with this id.
        findViewById<View>(R.id.top_up_status_background)!!.apply {
            InsetsHelper.applyWindowInsets(this, true, true, true, true)
            // Gradient background built from the first two theme colors
            MetricsFactory.from(this@TopUpStatusActivity)
                .let {
                    // With a shaderFactory set, the drawable asks the factory for a new shader
                    // whenever its bounds change, so the gradient always spans the view's current
                    // size. RectShape fills the whole rectangle.
                    background = PaintDrawable().apply {
                        shape = RectShape()
                        shaderFactory = GradientShaderFactory(
                            0,
                            intArrayOf(
                                it.colors().color(1),
                                it.colors().color(2)
                            )
                        )
                    }
                }
        }
    }
    companion object { @JvmField val INITIAL_STATE = 0 }
}
