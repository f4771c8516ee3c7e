/*
 * Resubmit button for a card row whose visibility also drives the row's non-active overlay.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;

import com.itsmyride.passenger.R;

import helper.ViewVisibility;
import se.ButtonView;

public final class ResubmitButton extends ButtonView<View> {
  @Override
  public void setVisible(final boolean isVisible) {
    ViewVisibility.setVisible(button, isVisible);
    // The overlay gets the same visibility as the button, so hiding the resubmit button also hides
    // the overlay.
    final View view = nonActiveForeground;
    vm.g_2.d(view, "nonActiveForeground");
    ViewVisibility.setVisible(view, isVisible);
  }

  public final View nonActiveForeground;

  public ResubmitButton(final View view, final int buttonId) {
    super(view, buttonId);
    nonActiveForeground = view.findViewById(R.id.card_non_active_foreground);
  }
}
