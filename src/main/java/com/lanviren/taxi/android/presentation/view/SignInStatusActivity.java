package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import com.itsmyride.passenger.R;

import app.operation.OperationChooserView;
import app.ui5.LazyBindingsBase;
import app.ui5.SignInViewFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import util.ActivityUtils;

/**
 * Sign-in status screen: message, error title, reconnect text, a switch with its label, an image
 * container, two buttons, a progress indicator and an event source.
 */
public final class SignInStatusActivity
  extends LazyBindingsBase
  implements OperationChooserView {

  public static final int INITIAL_STATE = 0;

  /**
   * Each field below wraps a view that SignInViewFactory looks up with findViewById. That lookup
   * finds the view only after the status layout is set in onCreate.
   */
  public final Lazy messageText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 0));

  public final Lazy titleText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 1));

  public final Lazy statusText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 2));

  public final Lazy valueView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 3));

  public final Lazy hintText = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 4));

  /**
   * The container is handed out as a bare ViewGroup with no adapter around it.
   */
  public final Lazy imageContainer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 5));

  public final Lazy primaryButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 6));

  public final Lazy secondaryButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 7));

  public final Lazy statusIndicator = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 8));

  public final Lazy toggleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, 9));

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This screen uses the status layout, not the plain or buttons layout the other screens use.
    ActivityUtils.setStatusContentLayout(this, R.layout.passenger_sign_in_status);
  }
}
