package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import activity.BaseActivity;
import com.itsmyride.passenger.R;
import component.Screens;
import compound.ProgressView;
import signinstatus.SignInStatusView;
import vh.ScreenAction;
import vh.ScreenState;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import ui.EventSource;
import sources.SwitchSource;
import util.ActivityUtils;
import se.ButtonView;
import widget.SwitchAdapter;
import widget.TextViewAdapter;

/**
 * Sign-in status screen: message, error title, reconnect text, a switch with its label, an image
 * container, two buttons, a progress indicator and an event source.
 */
public final class PassengerSignInStatusActivity
  extends BaseActivity<ScreenState, ScreenAction, Screens.ScreenComponent<?>>
  implements SignInStatusView {

  /**
   * Each text field below wraps a view that its factory looks up with findViewById. That lookup
   * finds the view only after the status layout is set in onCreate.
   */
  public final nm.c_2 message = new nm.LazyImpl<>(new MessageFactory());

  private final class MessageFactory extends vm.h_2 implements um.a_2 {
    MessageFactory() {
      super(0);
    }

    @Override
    public TextViewAdapter invoke() {
      // The result is cast straight to TextView, so sign_in_message must be a TextView in
      // passenger_sign_in_status.
      return new TextViewAdapter(
        (TextView) findViewById(
          R.id.sign_in_message
        )
      );
    }
  }

  @Override
  public ChatTitleSource getMessage() {
    return (TextViewAdapter) message.getValue();
  }

  public static final int initialValue = 0;

  /**
   * Same pattern as message, bound to sign_in_error_title.
   */
  public final nm.c_2 errorTitle = new nm.LazyImpl<>(new ErrorTitleFactory());

  private final class ErrorTitleFactory extends vm.h_2 implements um.a_2 {
    ErrorTitleFactory() {
      super(0);
    }

    @Override
    public TextViewAdapter invoke() {
      return new TextViewAdapter(
        (TextView) findViewById(
          R.id.sign_in_error_title
        )
      );
    }
  }

  @Override
  public ChatTitleSource getErrorTitle() {
    return (TextViewAdapter) errorTitle.getValue();
  }

  /**
   * Same pattern as message, bound to sign_in_reconnect.
   */
  public final nm.c_2 reconnect = new nm.LazyImpl<>(new ReconnectFactory());

  private final class ReconnectFactory extends vm.h_2 implements um.a_2 {
    ReconnectFactory() {
      super(0);
    }

    @Override
    public TextViewAdapter invoke() {
      return new TextViewAdapter(
        (TextView) findViewById(
          R.id.sign_in_reconnect
        )
      );
    }
  }

  @Override
  public ChatTitleSource getReconnect() {
    return (TextViewAdapter) reconnect.getValue();
  }

  public final nm.c_2 switchView = new nm.LazyImpl<>(new SwitchFactory());

  private final class SwitchFactory extends vm.h_2 implements um.a_2 {
    SwitchFactory() {
      super(0);
    }

    @Override
    public SwitchAdapter invoke() {
      // Unlike the text fields, the switch adapter gets the activity and an id rather than a view
      // that was already found.
      return new SwitchAdapter(PassengerSignInStatusActivity.this, R.id.sign_in_switch);
    }
  }

  @Override
  public SwitchSource getSwitch() {
    return (SwitchSource) switchView.getValue();
  }

  /**
   * Same pattern as message, bound to sign_in_switch_label.
   */
  public final nm.c_2 switchLabel = new nm.LazyImpl<>(new SwitchLabelFactory());

  private final class SwitchLabelFactory extends vm.h_2 implements um.a_2 {
    SwitchLabelFactory() {
      super(0);
    }

    @Override
    public TextViewAdapter invoke() {
      return new TextViewAdapter(
        (TextView) findViewById(
          R.id.sign_in_switch_label
        )
      );
    }
  }

  @Override
  public ChatTitleSource getSwitchLabel() {
    return (TextViewAdapter) switchLabel.getValue();
  }

  public final nm.c_2 imageContainer = new nm.LazyImpl<>(new ImageContainerFactory());

  private final class ImageContainerFactory
    extends vm.h_2 implements um.a_2 {
    ImageContainerFactory() {
      super(0);
    }

    @Override
    public ViewGroup invoke() {
      // The container is handed out as a bare ViewGroup with no adapter around it. Its getter
      // below is not part of SignInStatusView.
      return (ViewGroup) findViewById(
        R.id.sign_in_image_container
      );
    }
  }

  public final ViewGroup getImageContainer() {
    return (ViewGroup) imageContainer.getValue();
  }

  public final nm.c_2 primaryButton = new nm.LazyImpl<>(new PrimaryButtonFactory());

  private final class PrimaryButtonFactory
    extends vm.h_2 implements um.a_2 {
    PrimaryButtonFactory() {
      super(0);
    }

    @Override
    public ButtonView<?> invoke() {
      return new ButtonView<>(
        PassengerSignInStatusActivity.this,
        R.id.sign_in_primary_button
      );
    }
  }

  @Override
  public ButtonSource getPrimaryButton() {
    return (ButtonView) primaryButton.getValue();
  }

  public final nm.c_2 secondaryButton = new nm.LazyImpl<>(new SecondaryButtonFactory());

  private final class SecondaryButtonFactory
    extends vm.h_2 implements um.a_2 {
    SecondaryButtonFactory() {
      super(0);
    }

    @Override
    public ButtonView<?> invoke() {
      return new ButtonView<>(
        PassengerSignInStatusActivity.this,
        R.id.sign_in_secondary_button
      );
    }
  }

  @Override
  public ButtonSource getSecondaryButton() {
    return (ButtonView) secondaryButton.getValue();
  }

  public final nm.c_2 eventSource = new nm.LazyImpl<>(new EventSourceFactory());

  private final class EventSourceFactory
    extends vm.h_2 implements um.a_2 {
    EventSourceFactory() {
      super(0);
    }

    @Override
    public SignInEventSource invoke() {
      // The event source is given this activity itself.
      return new SignInEventSource(PassengerSignInStatusActivity.this);
    }
  }

  @Override
  public EventSource<SignInStatusView.Event> getEventSource() {
    return (SignInEventSource) eventSource.getValue();
  }

  public final nm.c_2 progress = new nm.LazyImpl<>(new ProgressFactory());

  private final class ProgressFactory extends vm.h_2 implements um.a_2 {
    ProgressFactory() {
      super(0);
    }

    @Override
    public ProgressView invoke() {
      return new ProgressView(PassengerSignInStatusActivity.this, R.id.sign_in_progress);
    }
  }

  @Override
  public DemoPresenter getProgress() {
    // The ProgressView built above is handed out through the DemoPresenter contract.
    return (DemoPresenter) progress.getValue();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This screen uses the status layout, not the plain or buttons layout the other screens use.
    ActivityUtils.setStatusContentLayout(this, R.layout.passenger_sign_in_status);
  }
}
