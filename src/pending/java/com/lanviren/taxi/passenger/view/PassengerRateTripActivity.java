/*
 * Screen where the passenger rates a trip: it shows payment status, a rating bar, a comment box,
 * and done and toolbar buttons, each wrapped lazily and handed to the presenter through the
 * RateTripView getters. When the presenter hides the collapser, RateTripCollapseAnimator collapses
 * the payment status area, hides the extra info and the done button, recolors the toolbar's right
 * button and grows the rating container, all over one configured duration. requestReview hands its
 * two callbacks to ReviewFlowListener. Every lazy wrapper finds its view by id, so none may be
 * created before onCreate sets the layout.
 */
package com.lanviren.taxi.passenger.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import anim.ViewAnimations;
import controls.RatingBarView;
import core.Screen;
import effects.DimensionUpdateListener;
import ext.ViewUtils;
import shaders.GradientShaderFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import listeners.CollapseAnimatorListener;
import listeners.ToolbarButtonAnimatorListener;
import mvp.MvpActivity;
import q5.k4_2;
import ratetrip.RateTripView;
import review.ReviewFlowListener;
import vh.ScreenAction;
import vh.ScreenState;
import theme.AppTheme;
import app.ui.binding.BackButtonPresenter;
import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import sources.ImageSource;
import ui.RatingSource;
import updates.ColorUpdateListener;
import util.ActivityUtils;
import widget.BackButtonView;
import se.ButtonView;
import widget.ChatInputView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import widget.ToolbarIconFactory;

public final class PassengerRateTripActivity extends MvpActivity<ScreenState, ScreenAction, Screen.ScreenComponent<?>> implements RateTripView {

    /**
     * The back icon is wired to the handler returned by getBackPressHandler.
     */
    public final Lazy toolbarLeftIcon = new nm.LazyImpl<>(new Function0<BackButtonView>() {
        @Override
        public BackButtonView invoke() {
            return new BackButtonView(new ToolbarIconFactory(PassengerRateTripActivity.this, R.id.rate_trip_toolbar_icon_left), PassengerRateTripActivity.this.getBackPressHandler());
        }
    });

    public final Lazy toolbarRightButton = new nm.LazyImpl<>(new Function0<ButtonView<?>>() {
        @Override
        public ButtonView<?> invoke() {
            return new ButtonView<>(PassengerRateTripActivity.this, R.id.rate_trip_toolbar_button_right);
        }
    });

    /**
     * The collapser reads views and resources in its constructor, so it captures whatever views
     * exist when getRateTripCollapser is first called. Calling it before onCreate would leave its
     * view fields null.
     */
    public final Lazy rateTripCollapseAnimator = new nm.LazyImpl<>(new Function0<RateTripCollapseAnimator>() {
        @Override
        public RateTripCollapseAnimator invoke() {
            return new RateTripCollapseAnimator(PassengerRateTripActivity.this);
        }
    });

    public final Lazy paymentStatusImage = new nm.LazyImpl<>(new Function0<ImageViewAdapter<?>>() {
        @Override
        public ImageViewAdapter<?> invoke() {
            return new ImageViewAdapter<>(PassengerRateTripActivity.this, R.id.rate_trip_payment_status_image);
        }
    });

    public final Lazy paymentStatus = new nm.LazyImpl<>(new Function0<TextViewAdapter<TextView>>() {
        @Override
        public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerRateTripActivity.this, R.id.rate_trip_payment_status);
        }
    });

    public final Lazy rateHint = new nm.LazyImpl<>(new Function0<TextViewAdapter<TextView>>() {
        @Override
        public TextViewAdapter<TextView> invoke() {
            return new TextViewAdapter<>(PassengerRateTripActivity.this, R.id.rate_trip_rate_hint);
        }
    });

    public final Lazy ratingBar = new nm.LazyImpl<>(new Function0<RatingBarView>() {
        @Override
        public RatingBarView invoke() {
            return new RatingBarView(PassengerRateTripActivity.this, R.id.rate_trip_rating_bar);
        }
    });

    public final Lazy comment = new nm.LazyImpl<>(new Function0<ChatInputView>() {
        @Override
        public ChatInputView invoke() {
            return new ChatInputView(PassengerRateTripActivity.this, R.id.rate_trip_comment);
        }
    });

    public final Lazy doneButton = new nm.LazyImpl<>(new Function0<ButtonView<?>>() {
        @Override
        public ButtonView<?> invoke() {
            return new ButtonView<>(PassengerRateTripActivity.this, R.id.rate_trip_done_button);
        }
    });

    @Override
    public RatingSource getRatingBar() {
        return (RatingBarView) this.ratingBar.getValue();
    }

    /**
     * Its effect is one-way: setVisible(false) runs the collapse animations, and nothing here
     * restores the views afterwards.
     */
    public static final class RateTripCollapseAnimator implements DemoPresenter {
        /**
         * Set once the collapse animations have been started; it keeps a second hide call from
         * restarting them.
         */
        public boolean collapseStarted;
        public final int collapseDuration;
        public final View paymentStatusContainer;
        public final View additionalInfoContainer;
        public final Button doneButton;
        public final int expandDuration;
        public final LinearLayout rateContainer;
        public final TextView toolbarRightButton;

        public RateTripCollapseAnimator(Activity activity) {
            // Both durations come from integer resources and are passed to the animators as
            // milliseconds.
            this.expandDuration = activity.getResources().getInteger(R.integer.rate_trip_done_button_expand_duration);
            this.collapseDuration = activity.getResources().getInteger(R.integer.rate_trip_collapse_duration);
            this.rateContainer = (LinearLayout) activity.findViewById(R.id.rate_trip_rate_container);
            this.doneButton = (Button) activity.findViewById(R.id.rate_trip_done_button);
            View container = activity.findViewById(R.id.rate_trip_payment_status_container);
            AppTheme theme = AppTheme.Companion.get(activity);
            // The payment status container's background is replaced with a rectangular
            // PaintDrawable. Its shader comes from GradientShaderFactory, given the primary
            // palette colors at indices 1 and 2.
            RectShape rectShape = new RectShape();
            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setShape(rectShape);
            paintDrawable.setShaderFactory(new GradientShaderFactory(new int[]{theme.getPrimaryPalette().getColor(1), theme.getPrimaryPalette().getColor(2)}));
            container.setBackground(paintDrawable);
            this.paymentStatusContainer = container;
            this.additionalInfoContainer = activity.findViewById(R.id.rate_trip_additional_info_container);
            this.toolbarRightButton = (TextView) activity.findViewById(R.id.rate_trip_toolbar_button_right);
        }

        @Override
        public void setEnabled(boolean enabled) {
        }

        // Hiding collapses the rating panel once; later calls do nothing.
        @Override
        public void setVisible(boolean visible) {
            // Showing is ignored: an argument of true never undoes the collapse.
            if (!visible && !this.collapseStarted) {
                // The payment status collapse and the info hide use the same collapseDuration as
                // the two animators below.
                ViewAnimations.collapse(this.paymentStatusContainer, this.collapseDuration);
                ViewAnimations.hide(this.additionalInfoContainer, this.collapseDuration);
                TextView toolbarButton = this.toolbarRightButton;
                Context context = toolbarButton.getContext();
                AppTheme.Companion themes = AppTheme.Companion;
                int startColor = themes.get(context).getDefaultColor();
                int endColor = themes.get(context).getSecondaryPalette().getColor(2);
                // ArgbEvaluator interpolates each ARGB channel from the theme's default color to
                // secondary palette color 2. ColorUpdateListener receives each frame's value for
                // the toolbar button, and ToolbarButtonAnimatorListener observes the animator's
                // lifecycle.
                ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{Integer.valueOf(startColor), Integer.valueOf(endColor)});
                colorAnimator.setDuration((long) this.collapseDuration);
                colorAnimator.addUpdateListener(new ColorUpdateListener(toolbarButton, 2));
                colorAnimator.addListener(new ToolbarButtonAnimatorListener(toolbarButton, context));
                colorAnimator.start();
                LinearLayout linearLayout = this.rateContainer;
                // The rating container dimension animates from size_2XL to size_2XL plus size_L.
                // For example, with 48 px and 24 px it goes from 48 to 72 px, and
                // DimensionUpdateListener receives each value for the container.
                float dimension = this.toolbarRightButton.getResources().getDimension(R.dimen.size_2XL);
                ValueAnimator sizeAnimator = ValueAnimator.ofFloat(new float[]{dimension, this.toolbarRightButton.getResources().getDimension(R.dimen.size_L) + dimension});
                sizeAnimator.setDuration((long) this.collapseDuration);
                sizeAnimator.addUpdateListener(new DimensionUpdateListener(linearLayout, 3));
                Button button = this.doneButton;
                // The done button disappears immediately rather than animating with the rest.
                ViewUtils.setVisible(button, false);
                // CollapseAnimatorListener is given this collapser and observes the size
                // animation's lifecycle.
                sizeAnimator.addListener(new CollapseAnimatorListener(this));
                sizeAnimator.start();
                // The flag is set last, after both animators have started, so the whole block
                // above runs exactly once.
                this.collapseStarted = true;
            }
        }
    }

    @Override
    public DemoPresenter getRateTripCollapser() {
        return (RateTripCollapseAnimator) this.rateTripCollapseAnimator.getValue();
    }

    @Override
    public ButtonSource getDoneButton() {
        return (ButtonSource) this.doneButton.getValue();
    }

    @Override
    public ChatInputSource getComment() {
        return (ChatInputSource) this.comment.getValue();
    }

    @Override
    public ButtonSource getToolbarRightButton() {
        return (ButtonSource) this.toolbarRightButton.getValue();
    }

    @Override
    public BackButtonPresenter getToolbarLeftIcon() {
        return (BackButtonPresenter) this.toolbarLeftIcon.getValue();
    }

    @Override
    public ChatTitleSource getRateHint() {
        return (ChatTitleSource) this.rateHint.getValue();
    }

    @Override
    public ChatTitleSource getPaymentStatus() {
        return (ChatTitleSource) this.paymentStatus.getValue();
    }

    @Override
    public ImageSource getPaymentStatusImage() {
        return (ImageSource) this.paymentStatusImage.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setRootLayout(this, R.layout.passenger_rate_trip);
    }

    @Override
    public void requestReview(Runnable runnable, Runnable runnable2) {
        // Builds the parameter object, picks a context and registers ReviewFlowListener on the
        // task from manager.b(). The method returns once the listener is registered and does not
        // wait for a result.
        k4_2 reviewParams = new k4_2(12, null);
        Context applicationContext = getApplicationContext();
        Context context = applicationContext;
        // The application context is preferred, so the objects below hold no reference to this
        // activity unless that context is null.
        if (context == null) {
            context = this;
        }
        f7.h_2 reviewClient = new f7.h_2(context);
        f7.f_2 manager = new f7.f_2(reviewClient);
        i7.n_2 task = manager.b();
        // The listener receives the manager, this activity, the parameters and both callbacks,
        // with runnable2 before runnable. The order of the two Runnable arguments here decides
        // which callback the listener treats as which.
        task.a(new ReviewFlowListener(manager, this, reviewParams, runnable2, runnable));
    }
}
