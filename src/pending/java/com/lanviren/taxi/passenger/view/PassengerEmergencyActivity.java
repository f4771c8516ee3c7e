/*
 * Backs the emergency screen: a done button, a main number control, a second number button, a
 * seconds text and a progress bar. Each is handed to the presenter through an EmergencyView
 * accessor and built lazily by its factory inner class on first access. ProgressBarView wraps the
 * progress bar so the presenter can push an Integer through the ValueSource interface. onCreate
 * sets the framed layout and prepares the done button.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.itsmyride.passenger.R;

import emergency.EmergencyView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import nm.LazyImpl;
import mvp.MvpActivity;
import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ValueSource;
import vh.ScreenAction;
import vh.ScreenState;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import se.ButtonView;
import widget.DemoView;
import widget.TextViewAdapter;

import java.util.function.Consumer;

public final class PassengerEmergencyActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements EmergencyView {

    public final Lazy doneButtonView = new LazyImpl<>(new DoneButtonFactory());

    /**
     * Holds an EmergencyNumberButton bound to the container id, not a plain ButtonView.
     */
    public final Lazy mainNumberView = new LazyImpl<>(new MainNumberContainerFactory());

    public final Lazy secondNumberView = new LazyImpl<>(new SecondNumberViewFactory());

    /**
     * A text wrapper for the emergency_seconds id, exposed as a ChatTitleSource through
     * secondsText.
     */
    public final Lazy secondsView = new LazyImpl<>(new SecondsViewFactory());

    public final Lazy progressView = new LazyImpl<>(new ProgressViewFactory());

    public final class DoneButtonFactory extends Lambda implements Function0 {
        public DoneButtonFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEmergencyActivity activity = PassengerEmergencyActivity.this;
            return new ButtonView<>(activity, R.id.emergency_done);
        }
    }

    public final class MainNumberContainerFactory extends Lambda implements Function0 {
        public MainNumberContainerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEmergencyActivity activity = PassengerEmergencyActivity.this;
            // The button is built on the container id. mainNumberButton casts it to ButtonSource,
            // so EmergencyNumberButton must implement that interface.
            return new EmergencyNumberButton(activity, R.id.emergency_main_number_container);
        }
    }

    public final class ProgressViewFactory extends Lambda implements Function0 {
        public ProgressViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEmergencyActivity activity = PassengerEmergencyActivity.this;
            return new ProgressBarView(activity, R.id.emergency_progress);
        }
    }

    public final class SecondNumberViewFactory extends Lambda implements Function0 {
        public SecondNumberViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEmergencyActivity activity = PassengerEmergencyActivity.this;
            return new ButtonView<>(activity, R.id.emergency_second_number);
        }
    }

    public final class SecondsViewFactory extends Lambda implements Function0 {
        public SecondsViewFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            PassengerEmergencyActivity activity = PassengerEmergencyActivity.this;
            return new TextViewAdapter<>(activity, R.id.emergency_seconds);
        }
    }

    /**
     * Adapts a ProgressBar, found through DemoView by its id in the activity, to the ValueSource
     * interface.
     */
    public static final class ProgressBarView extends DemoView<ProgressBar> implements ValueSource {

        public ProgressBarView(Activity activity, int viewId) {
            super(activity, viewId);
        }

        @Override
        public void setValue(Object value) {
            // A null value sets the bar to 0. Any other value goes to setProgress unchanged, so 40
            // shows 40 on a bar whose maximum is 100.
            Integer progress = (Integer) value;
            ((ProgressBar) this.view).setProgress(progress == null ? 0 : progress.intValue());
        }

        @Override
        public void setOnValueChanged(Consumer consumer) {}
    }

    @Override
    public ButtonSource secondNumberButton() {
        return (ButtonSource) this.secondNumberView.getValue();
    }

    @Override
    public ButtonSource mainNumberButton() {
        return (ButtonSource) this.mainNumberView.getValue();
    }

    @Override
    public ValueSource<Integer> progress() {
        // A raw cast exposes the stored ProgressBarView as ValueSource<Integer>, which matches the
        // Integer cast inside its setValue.
        return (ValueSource) this.progressView.getValue();
    }

    @Override
    public ButtonSource doneButton() {
        return (ButtonSource) this.doneButtonView.getValue();
    }

    @Override
    public ChatTitleSource secondsText() {
        return (ChatTitleSource) this.secondsView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupButton for the done id runs only after the framed layout has been set.
        ActivityUtils.setFramedContentLayout(this, R.layout.passenger_emergency);
        setupButton(R.id.emergency_done);
    }
}
