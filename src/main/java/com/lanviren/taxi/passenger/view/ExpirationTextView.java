/*
 * Chooses the style resource for a card's expiration text from a ButtonItemState, for the TextView
 * binding this class extends.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import com.itsmyride.passenger.R;

import core.UnmatchedBranchException;
import ui.ButtonItemPresenter;
import se.StyledTextBinding;

public final class ExpirationTextView extends StyledTextBinding<TextView> {

  @Override
  public int getExpirationStyle(final ButtonItemPresenter.ButtonItemState state) {
    final int resourceId;
    // The mapping keys on the ordinal, not the constant name, so reordering the ButtonItemState
    // constants changes the style each one gets.
    switch (state.ordinal()) {
      case 0: // fall through
      case 1: {
        resourceId = R.style.card_expiration;
        break;
      }

      case 2: {
        resourceId = R.style.card_expiration_expired;
        break;
      }

      // An ordinal above 2 has no style and throws.
      default: {
        throw new UnmatchedBranchException(4);
      }
    }
    return resourceId;
  }

  public ExpirationTextView(final View adapter, final int resId) {
    super(adapter, resId);
  }
}
