package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.TextField;

import app.fragment.ControllerContract;
import app.ui5.FeedbackViewFactory;
import app.ui5.LazyBindingsBase;
import app.util3.LazyValue;

/**
 * Feedback details screen: a page title, a comment field and a send button.
 */
public final class FeedbackDetailsActivity
  extends LazyBindingsBase
  implements ControllerContract {

  public static final int INITIAL_STATE = 0;

  // Each widget is built by FeedbackViewFactory on first use, after onCreate has set the views.
  public final LazyValue titleBinder = new LazyValue(new FeedbackViewFactory(this, 0));

  public final LazyValue commentField = new LazyValue(new FeedbackViewFactory(this, 1));

  // The send button.
  public final LazyValue detailsText = new LazyValue(new FeedbackViewFactory(this, 2));

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No layout for this screen ships with the resources, so its three views are built here,
    // with the ids that the view factory looks up.
    int padding = Math.round(16 * getResources().getDisplayMetrics().density);
    LinearLayout content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setPadding(padding, padding, padding, padding);
    TextView title = new TextView(this);
    title.setId(R.id.feedback_details_page_title);
    content.addView(title);
    TextField edit = new TextField(this);
    edit.setId(R.id.feedback_details_edit);
    content.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    Button send = new Button(this);
    send.setId(R.id.feedback_details_send_button);
    content.addView(send);
    setContentView(content);
  }
}
