/*
 * Selection presenter for a taxi option row, which reads the row's name, icon and tick through the
 * OptionViewHolder it was built with.
 */
package com.lanviren.taxi.passenger.view;

import android.graphics.PorterDuff;
import android.view.View;

import com.itsmyride.passenger.R;

import ui.DemoPresenter;

public final class OptionToggle implements DemoPresenter {
  // A selected option is tinted with the accent colour and shows its tick
  @Override
  public void setVisible(final boolean isVisible) {
    // The same value colours both the name and the icon; false picks technical_1.
    final int color = c0.a_2.b(view.getContext(), isVisible ? R.color.accent_positive : R.color.technical_1);
    holder.name.setTextColor(color);
    // SRC_IN keeps the icon's shape but replaces its colours with the given one.
    holder.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    // INVISIBLE rather than GONE keeps the tick's space, so the name does not shift when the
    // selection changes.
    holder.tick.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void setEnabled(final boolean isEnabled) {}

  public final PassengerTaxiOptionsActivity.OptionViewHolder holder;

  public final View view;

  public OptionToggle(final View view, final PassengerTaxiOptionsActivity.OptionViewHolder holder) {
  this.view = view;
  this.holder = holder;
  }
}
