/*
 * Profile deletion confirmation screen that gives the presenter delete and cancel buttons and a
 * progress indicator through PassengerProfileDeletionView. onCreate sets a layout with a toolbar
 * and then registers a top-inset callback that pushes the content view down by the inset. The
 * three wrappers are kotlin.Lazy fields built on first getter access.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import com.itsmyride.passenger.R;

import profiledeletion.PassengerProfileDeletionView;
import mvp.MvpActivity;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import se.ButtonView;
import viewmodel.ChatViewModelState;
import sources.ButtonSource;
import ui.DemoPresenter;
import compound.ProgressView;

public final class PassengerProfileDeletionActivity extends MvpActivity<
        ScreenState,
        ScreenAction,
        ChatViewModelState.ScreenComponent<?>
        > implements PassengerProfileDeletionView {
    public final kotlin.Lazy deleteButton = new nm.LazyImpl<>(new um.a_2<ButtonView>() {
        @Override
        public ButtonView invoke() {
            return new ButtonView(PassengerProfileDeletionActivity.this, R.id.profile_deletion_delete_button);
        }
    });
    public final kotlin.Lazy cancelButton = new nm.LazyImpl<>(new um.a_2<ButtonView>() {
        @Override
        public ButtonView invoke() {
            return new ButtonView(PassengerProfileDeletionActivity.this, R.id.profile_deletion_cancel_button);
        }
    });
    /**
     * getProgress returns this ProgressView typed as DemoPresenter, the same type the favourites
     * screen uses for its empty placeholder.
     */
    public final kotlin.Lazy progress = new nm.LazyImpl<>(new um.a_2<ProgressView>() {
        @Override
        public ProgressView invoke() {
            return new ProgressView(PassengerProfileDeletionActivity.this, R.id.profile_deletion_progress);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayoutWithToolbar(this, R.layout.profile_deletion);
        // Applies the received top inset as the content's top padding
        ActivityUtils.applyTopInset(this, new um.l_2() {
            @Override
            public Object b(Object topPadding) {
                // The callback receives an untyped value, so it is read as a Number; for example,
                // an inset of 48 becomes a top padding of 48.
                int topPaddingValue = ((Number) topPadding).intValue();
                // The content view is looked up on every call, so this relies on the layout set
                // just above containing profile_deletion_content.
                View profileDeletionContentView = findViewById(R.id.profile_deletion_content);
                // Top padding is replaced, not added to, so repeated inset callbacks do not
                // accumulate, and the other three sides keep their current values.
                profileDeletionContentView.setPadding(
                        profileDeletionContentView.getPaddingLeft(),
                        topPaddingValue,
                        profileDeletionContentView.getPaddingRight(),
                        profileDeletionContentView.getPaddingBottom()
                );
                return nm.h_2.a;
            }
        });
    }

    @Override
    public ButtonSource getDeleteButton() {
        return (ButtonSource) deleteButton.getValue();
    }

    @Override
    public ButtonSource getCancelButton() {
        return (ButtonSource) cancelButton.getValue();
    }

    @Override
    public DemoPresenter getProgress() {
        return (DemoPresenter) progress.getValue();
    }
}
