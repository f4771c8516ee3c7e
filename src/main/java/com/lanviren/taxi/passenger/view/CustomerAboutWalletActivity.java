/*
 * Wallet information screen that sets the about_wallet layout in onCreate and exposes its single
 * text view through AboutWalletView.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import viewmodel.ChatViewModelState;
import bj.AboutWalletView;
import kotlin.Lazy;
import nm.LazyImpl;
import util.ActivityUtils;
import widget.TextViewAdapter;
import sources.ChatTitleSource;
import vh.ScreenAction;
import vh.ScreenState;
import il.MvpSimpleActivity;

public final class CustomerAboutWalletActivity extends MvpSimpleActivity<ScreenState, ScreenAction, ChatViewModelState.ScreenComponent<AboutWalletView>> implements AboutWalletView {

    public final Lazy<ChatTitleSource> aboutWalletText;

    public CustomerAboutWalletActivity() {
        // The adapter is built on the first getAboutWalletText call, not in the constructor when
        // the activity has no layout yet. Later calls return that same adapter.
        this.aboutWalletText = new LazyImpl<>(() -> new TextViewAdapter<>(CustomerAboutWalletActivity.this, R.id.about_wallet_text));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.setSimpleScreenContent(this, R.layout.about_wallet);
    }

    @Override
    public ChatTitleSource getAboutWalletText() {
        return this.aboutWalletText.getValue();
    }
}
