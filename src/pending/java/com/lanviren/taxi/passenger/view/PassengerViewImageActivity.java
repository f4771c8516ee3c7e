package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import com.itsmyride.passenger.R;

import vh.ScreenAction;
import vh.ScreenState;
import edgetoedge.EdgeToEdge;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import mvp.MvpActivity;
import util.ActivityUtils;
import app.ui.binding.BackButtonPresenter;
import sources.ValueSource;
import viewimage.ViewImageView;
import viewmodel.ChatViewModelState;
import widget.BackButtonView;
import widget.ImageViewAdapter;
import widget.ToolbarIconFactory;

/**
 * Full-screen image viewer with a back button in a toolbar that is padded for the top system
 * inset.
 */
public final class PassengerViewImageActivity
extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>>
implements ViewImageView {
    /**
     * Created on first access, so getScreenComponent is called then, not while the activity is
     * being constructed.
     */
    public final Lazy closeButton = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerViewImageActivity passengerViewImageActivity = PassengerViewImageActivity.this;
            return new BackButtonView(new ToolbarIconFactory(passengerViewImageActivity, R.id.view_image_back_button), PassengerViewImageActivity.this.getScreenComponent());
        }
    });
    public final Lazy imageView = LazyKt.lazy(new Function0<Object>(){

        @Override
        public Object invoke() {
            PassengerViewImageActivity passengerViewImageActivity = PassengerViewImageActivity.this;
            return new ImageViewAdapter(passengerViewImageActivity, R.id.view_image_image);
        }
    });

    @Override
    public BackButtonPresenter getCloseButton() {
        return (BackButtonPresenter)this.closeButton.getValue();
    }

    @Override
    public ValueSource getImageView() {
        return (ValueSource)this.imageView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the inset listener runs, because the listener looks up
        // view_image_toolbar.
        ActivityUtils.setToolbarLayout(this, R.layout.passenger_viewimage);
        ToolbarTopInsetListener toolbarTopInsetListener = new ToolbarTopInsetListener();
        ActivityUtils.setTopInsetListener(this, toolbarTopInsetListener);
        // Content is drawn edge to edge, so the toolbar relies on the inset listener to stay clear
        // of the status bar.
        EdgeToEdge.enable(this, true);
    }

    /*
     * Applies the received top inset as the toolbar's top padding.
     */
    public final class ToolbarTopInsetListener
    implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer topInset) {
            // Unboxing a null inset would throw here.
            int intValue = topInset.intValue();
            View view = PassengerViewImageActivity.this.findViewById(R.id.view_image_toolbar);
            // Sets the top padding to the inset instead of adding it, so repeated inset callbacks
            // do not pile up. Left, right and bottom padding are kept.
            view.setPadding(view.getPaddingLeft(), intValue, view.getPaddingRight(), view.getPaddingBottom());
            return Unit.INSTANCE;
        }
    }

}
