/*
 * Shows the onboarding screen edge to edge with a two-colour gradient background. onCreate sets
 * the layout first and pads the background view for insets. It then builds a rectangle
 * PaintDrawable whose shader comes from GradientShaderFactory, using colours 1 and 2 of the
 * palette from MetricsFactory. The view fields are unsynchronised lazies, so they must be read on
 * the main thread after the layout is set.
 */
package com.lanviren.taxi.customer.view

import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.View
import app.theme.MetricsFactory
import com.itsmyride.passenger.R
import d9.ConfigTable
import shaders.GradientShaderFactory
import ob.ViewInsets
import bottomsheet.ActivityPresenter
import app.onboarding.OnboardingMarker
import app.customer.ui.OnboardingViewFactory

class CustomerOnboardingActivity : ActivityPresenter(), OnboardingMarker{
    val titleView by lazy(LazyThreadSafetyMode.NONE, OnboardingViewFactory(this, 0))
    val subtitleView by lazy(LazyThreadSafetyMode.NONE, OnboardingViewFactory(this, 1))
    val pageIndicator by lazy(LazyThreadSafetyMode.NONE, OnboardingViewFactory(this, 2))
    val nextButton by lazy(LazyThreadSafetyMode.NONE, OnboardingViewFactory(this, 3))
    val skipButton by lazy(LazyThreadSafetyMode.NONE, OnboardingViewFactory(this, 4))
    private val imageView by lazy(LazyThreadSafetyMode.NONE, OnboardingViewFactory(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdge = true
        ConfigTable.setLayout(this, R.layout.onboarding)
        val background = findViewById<View>(R.id.onboarding_background)!!
        ViewInsets.applyInsets(background, 13)
        val gradientColorProvider = MetricsFactory.provider.get(this)
        // With a ShaderFactory, the drawable asks for a new shader whenever its bounds change, so
        // the gradient spans the whole background at any size.
        val drawable: ShapeDrawable = PaintDrawable()
        drawable.shape = RectShape()
        drawable.shaderFactory = GradientShaderFactory(
            0,
            intArrayOf(gradientColorProvider.getPalette().color(1), gradientColorProvider.getPalette().color(2))
        )
        background.background = drawable
    }
}
