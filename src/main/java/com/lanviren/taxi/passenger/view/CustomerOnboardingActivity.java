/*
 * Onboarding screen that sets its layout, extends a themed gradient background behind the status
 * bar, and exposes its texts, image, next and previous buttons and story line through
 * OnboardingView. Each view wrapper is built lazily on the first getter call and then reused, so
 * none is created before something asks for it. Step count and progress are passed straight to the
 * StoryLineView.
 */
package com.lanviren.taxi.passenger.view;

import android.content.res.Resources;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.StoryLineView;

import app.theme.MetricsFactory;
import shaders.GradientShaderFactory;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import viewmodel.ChatViewModelState;
import se.ButtonView;
import widget.ImageViewAdapter;
import widget.TextViewAdapter;
import uj.OnboardingView;
import sources.ButtonSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import vh.ScreenAction;
import vh.ScreenState;
import mvp.MvpActivity;

public final class CustomerOnboardingActivity extends MvpActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<?>> implements OnboardingView {

    public final Lazy<ChatTitleSource> mainText;
    public final Lazy<ChatTitleSource> secondaryText;
    public final Lazy<ImageSource> image;
    public final Lazy<ButtonSource> nextButton;
    public final Lazy<ButtonSource> previousButton;
    public final Lazy<StoryLineView> storyLineView;

    public CustomerOnboardingActivity() {
        this.mainText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerOnboardingActivity.this, R.id.onboarding_main_text));
        this.secondaryText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerOnboardingActivity.this, R.id.onboarding_secondary_text));
        this.image = new LazyImpl<>(() -> new ImageViewAdapter<>(CustomerOnboardingActivity.this, R.id.onboarding_image));
        this.nextButton = new LazyImpl<>(() -> new ButtonView<>(CustomerOnboardingActivity.this, R.id.onboarding_next_button));
        this.previousButton = new LazyImpl<>(() -> new ButtonView<>(CustomerOnboardingActivity.this, R.id.onboarding_previous_button));
        // Looked up by id on first use. The methods below cast the result to StoryLineView, so the
        // view with that id must be one.
        this.storyLineView = new LazyImpl<>(() -> findViewById(R.id.onboarding_story_line));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setScreenContent(this, R.layout.onboarding);
        View backgroundView = findViewById(R.id.onboarding_background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lay the content out behind the status bar and keep the background's content below it.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            Resources res = getResources();
            // Stays 0 when the platform has no status_bar_height dimension, which leaves the
            // background's top padding at zero.
            int statusBarHeight = 0;
            // getIdentifier returns 0 for a missing resource, which is why the next check looks
            // for a positive id.
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }

            // Only the top padding is replaced, so the background's content starts below the
            // status bar while its left, right and bottom padding stay as inflated.
            backgroundView.setPadding(backgroundView.getPaddingLeft(), statusBarHeight, backgroundView.getPaddingRight(), backgroundView.getPaddingBottom());

        }

        // This block is outside the version check, so the two-color theme gradient is applied on
        // every API level.
        MetricsFactory themeProvider = MetricsFactory.Companion.from(this);
        int bgLightColor = themeProvider.theme().color(1);
        int bgDarkColor = themeProvider.theme().color(2);
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        // PaintDrawable asks its shader factory for a new shader whenever its bounds change, so
        // the gradient is rebuilt to fit the background's current size.
        drawable.setShaderFactory(new GradientShaderFactory(new int[]{bgLightColor, bgDarkColor}));
        backgroundView.setBackground(drawable);
    }

    @Override
    public ChatTitleSource getMainText() {
        return this.mainText.getValue();
    }

    @Override
    public ChatTitleSource getSecondaryText() {
        return this.secondaryText.getValue();
    }

    @Override
    public ButtonSource getNextButton() {
        return this.nextButton.getValue();
    }

    @Override
    public ImageSource getImage() {
        return this.image.getValue();
    }

    @Override
    public ButtonSource getPreviousButton() {
        return this.previousButton.getValue();
    }

    @Override
    public void setStepsCount2(int count) {
        Object value = this.storyLineView.getValue();
        ((StoryLineView) value).setStepsCount(count);
    }

    /**
     * The view's fields are written directly, bypassing any setter, so invalidate is needed to
     * redraw with the new step and progress.
     */
    @Override
    public void setStoryProgress(int step, float progress) {
        Object value = this.storyLineView.getValue();
        StoryLineView view = (StoryLineView) value;
        view.r = step;
        view.s = progress;
        view.invalidate();
    }
}
